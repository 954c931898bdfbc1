/*
 * Checks that CommonUtil.isInUiThread is true on the Robolectric test thread, which owns the main
 * looper, and false on a newly started thread.
 */
package com.galterex.libandroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
	@Test
	public void onlyTheMainLooperThreadIsTheUiThread() throws Exception {
		assertTrue(CommonUtil.isInUiThread());
		// Starts true, so the assertion passes only if the other thread really wrote false.
		final AtomicBoolean inUi = new AtomicBoolean(true);
		Thread other = new Thread(() -> inUi.set(CommonUtil.isInUiThread()));
		other.start();
		other.join();
		assertFalse(inUi.get());
	}
}
