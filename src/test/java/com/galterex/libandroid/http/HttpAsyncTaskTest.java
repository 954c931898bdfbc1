/*
 * Checks that HttpAsyncTask passes the doWork arguments to doInBackground. It then hands the
 * returned ResponseResult to callback on the UI thread, along with the first argument as a method
 * tag.
 */
package com.galterex.libandroid.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galterex.libandroid.CommonUtil;
import com.galterex.libandroid.CommonUtil.RequestStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpAsyncTaskTest {
	private String method;
	private ResponseResult<?> received;
	private boolean onUiThread;

	@Test
	public void callbackGetsTheMethodTagAndResultOnTheUiThread() throws Exception {
		HttpAsyncTask<String, String> task = new HttpAsyncTask<String, String>(
				new HttpAsyncTask.HttpAsyncTaskCallBack<String>() {
					@Override
					public ResponseResult<?> doInBackground(Object[] params) {
						ResponseResult<String> result = new ResponseResult<String>();
						result.setStatus(RequestStatus.OK);
						// params holds the doWork arguments in order, so index 0 is the tag
						// "login" and index 1 is "body".
						result.setResult((String) params[1]);
						return result;
					}

					@Override
					public void callback(String m, ResponseResult<?> result) {
						method = m;
						received = result;
						onUiThread = CommonUtil.isInUiThread();
					}
				});
		task.doWork("login", "body");
		// get waits for the background work. The callback is then queued on the main looper, and
		// idleMainLooper runs it before the asserts.
		task.get();
		ShadowLooper.idleMainLooper();
		assertEquals("login", method);
		assertSame(RequestStatus.OK, received.getStatus());
		assertEquals("body", received.getResult());
		assertTrue(onUiThread);
	}
}
