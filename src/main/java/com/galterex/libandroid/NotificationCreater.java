package com.galterex.libandroid;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class NotificationCreater {
	/**
	 * Ids posted through this class. Only closeNotification removes ids, so an id stays listed
	 * after the user dismisses its notification.
	 */
	private static List<Integer> nowNotificationList = new ArrayList<Integer>();

	/**
	 * 
	 * 说明：启动一个带灯光、声音和震动的通知
	 * 
	 * @param intent
	 *            点击通知，启动activity
	 * @param contentText
	 *            通知内容
	 */
	public static void createNotification(Context mContext, int notifyId,
			Intent intent, CharSequence contentTitle,
			CharSequence contentText, CharSequence tickerText) {
		// autoCancel true dismisses the notification when it is tapped.
		createNotification(mContext, notifyId, intent, contentTitle,
				contentText, tickerText, Defaults.DEFAULT_ALL, true);
	}

	/**
	 * 
	 * 说明：启动一个只有灯光的通知
	 * 
	 * @param intent
	 *            点击通知，启动activity
	 * @param contentText
	 *            通知内容
	 */
	public static void createNotificationOnlyLights(Context mContext,
			int notifyId, Intent intent, CharSequence contentTitle,
			CharSequence contentText, CharSequence tickerText) {
		createNotification(mContext, notifyId, intent, contentTitle,
				contentText, tickerText, Defaults.DEFAULT_LIGHTS, false);
	}

	/**
	 * 
	 * 说明：启动一个带灯光、声音和震动的通知
	 */
	public static void createNotification(Context mContext, int notifyId,
			CharSequence contentTitle, CharSequence contentText,
			CharSequence tickerText) {
		createNotification(mContext, notifyId, null, contentTitle, contentText,
				tickerText, Defaults.DEFAULT_ALL, true);
	}

	public static void createNotification(Context mContext,
			int notifyId, Intent intent, CharSequence contentTitle,
			CharSequence contentText, CharSequence tickerText,
			Defaults defaults, boolean autoCancel) {
		NotificationManager manager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification.Builder mBuilder = new Notification.Builder(mContext)
				.setContentTitle(contentTitle).setContentText(contentText);

		mBuilder.setTicker(tickerText).setDefaults(defaults.value);

		mBuilder.setWhen(System.currentTimeMillis()).setAutoCancel(autoCancel);
		// The system refuses a notification without a small icon: the app's icon is used, or the
		// system's default app icon when the app sets none.
		int icon = mContext.getApplicationInfo().icon;
		mBuilder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon);
		if (intent != null) {
			// Every call uses request code 0, and FLAG_UPDATE_CURRENT updates an existing
			// PendingIntent whose intent is filterEquals to this one, so a later call replaces the
			// extras seen by earlier notifications. Apps that target SDK 31 or later must name
			// FLAG_IMMUTABLE or FLAG_MUTABLE, else getActivity throws.
			PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			mBuilder.setContentIntent(pendingIntent);
		}
		Notification notification = mBuilder.build();
		manager.notify(notifyId, notification);
		// notify with an existing id replaces that notification, so the id is recorded only once.
		if (!nowNotificationList.contains(notifyId)) {
			nowNotificationList.add(notifyId);
		}
	}

	/**
	 * Values are the Notification DEFAULT_* flag bits.
	 */
	public enum Defaults {
		DEFAULT_ALL(Notification.DEFAULT_ALL), DEFAULT_LIGHTS(Notification.DEFAULT_LIGHTS),
		NEUTRALDEFAULT_SOUND(Notification.DEFAULT_SOUND), DEFAULT_VIBRATE(
				Notification.DEFAULT_VIBRATE);
		final int value;

		Defaults(int value) {
			this.value = value;
		}

		public int value() {
			// Maps 0 to DEFAULT_ALL; no constant here is 0.
			return value == 0 ? Notification.DEFAULT_ALL : value;
		}
	}

	public static void closeNotification(Context mContext, int notifyId) {
		NotificationManager notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notifyId);
		if (nowNotificationList.contains(notifyId)) {
			// The cast selects remove(Object); an int argument would call remove(int index)
			// instead.
			nowNotificationList.remove((Integer) notifyId);
		}
	}

	/**
	 * Reflects only this class's bookkeeping, not whether the system still shows the notification.
	 */
	public static boolean isNotificationAvailable(int notifyId) {
		if (nowNotificationList.contains(notifyId)) {
			return true;
		} else {
			return false;
		}
	}
}
