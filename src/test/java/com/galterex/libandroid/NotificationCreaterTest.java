/*
 * Posts notifications through NotificationCreater against Robolectric's shadow
 * NotificationManager, then reads them back by id. The full form sets every default plus
 * auto-cancel and wraps the given Intent immutably. The lights-only form leaves auto-cancel off.
 * Forms without an Intent post no content intent. Closing by id removes the notification and makes
 * isNotificationAvailable report false.
 */
package com.galterex.libandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCreaterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) context
			.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Returns null when nothing is posted under the id, which the close test relies on.
	 */
	private Notification posted(int id) {
		return shadowOf(manager).getNotification(id);
	}

	@Test
	public void fullFormPostsWithAllDefaultsAutoCancelAndTheTapIntent() {
		Intent intent = new Intent("com.galterex.OPEN");
		NotificationCreater.createNotification(context, 1, intent, "title",
				"text", "ticker");
		Notification n = posted(1);
		assertEquals("title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("text", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("ticker", n.tickerText.toString());
		// -1 has every bit set, so every default flag is on.
		assertEquals(-1, n.defaults);
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals("com.galterex.OPEN",
				shadowOf(n.contentIntent).getSavedIntent().getAction());
		// The system refuses a notification with no small icon, and from SDK 31 a PendingIntent
		// that is neither mutable nor immutable.
		assertNotNull(n.getSmallIcon());
		assertTrue(shadowOf(n.contentIntent).isImmutable());
	}

	@Test
	public void lightsOnlyFormUsesLightsStaysAfterATapAndHasNoIntentGivenNone() {
		NotificationCreater.createNotificationOnlyLights(context, 2, null,
				"title", "text", "ticker");
		Notification n = posted(2);
		assertEquals(4, n.defaults);
		assertEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
		// A null Intent yields no content intent rather than an exception.
		assertNull(n.contentIntent);
	}

	@Test
	public void closeCancelsTheNotificationAndItIsNoLongerAvailable() {
		NotificationCreater.createNotification(context, 4, "title", "text",
				"ticker");
		// The five-argument form takes no Intent, so there is no content intent.
		assertNull(posted(4).contentIntent);
		assertTrue(NotificationCreater.isNotificationAvailable(4));
		NotificationCreater.closeNotification(context, 4);
		assertNull(posted(4));
		assertFalse(NotificationCreater.isNotificationAvailable(4));
	}
}
