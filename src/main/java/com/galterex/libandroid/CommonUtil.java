/*
 * Offers a request-status enum and a check for running on the main looper's thread.
 */
package com.galterex.libandroid;

import android.os.Looper;

public class CommonUtil {
	/**
	 * 说明：请求状态
	 */
	public enum RequestStatus {
		CANCEL, OK, FAIL, UPDATEPROGRESS, ERROR, FORMATERROR
	}

	/**
	 * 说明：当前线程是否在ui线程中
	 */
	public static boolean isInUiThread() {
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			return true;
		}
		return false;
	}
}
