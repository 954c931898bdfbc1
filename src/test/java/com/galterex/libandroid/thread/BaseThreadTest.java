/*
 * Tests BaseThread, whose runThread body runs on BaseThread.threadService. Its messages reach a
 * main-looper Handler only while isThreadGoing is true. Delivered messages are recorded by what in
 * received once the main looper is idled. The cases check normal delivery and that an interrupted
 * worker stops going and has its sends dropped. They also check that an interrupt after the body
 * ends leaves the next task on the same pool thread untouched.
 */
package com.galterex.libandroid.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseThreadTest {
	private final List<Integer> received = new ArrayList<Integer>();
	/**
	 * Returning true marks each message handled. The callback runs only when the main looper is
	 * idled.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
		received.add(msg.what);
		return true;
	});
	private boolean goingInside;

	private void send(BaseThread thread, int what) {
		Message msg = thread.obtainMessage();
		msg.what = what;
		thread.sendMessage(msg);
	}

	@Test
	public void messagesSentWhileGoingReachTheHandler() throws Exception {
		final CountDownLatch finished = new CountDownLatch(1);
		BaseThread thread = new BaseThread(handler) {
			@Override
			public void runThread() {
				goingInside = isThreadGoing();
				send(this, 7);
				finished.countDown();
			}
		};
		thread.start();
		finished.await();
		ShadowLooper.idleMainLooper();
		assertTrue(goingInside);
		assertEquals(List.of(7), received);
	}

	@Test
	public void aWorkerWokenByInterruptCannotSendAnyMore() throws Exception {
		// The worker wakes in a race with interrupt's return, so the case is run many times.
		for (int i = 0; i < 100; i++) {
			final CountDownLatch blocked = new CountDownLatch(1);
			final CountDownLatch woken = new CountDownLatch(1);
			BaseThread thread = new BaseThread(handler) {
				@Override
				public void runThread() {
					blocked.countDown();
					try {
						// Nothing ever counts this latch down, so only the interrupt ends the
						// wait.
						new CountDownLatch(1).await();
					} catch (InterruptedException e) {
						send(this, 8);
					}
					woken.countDown();
				}
			};
			thread.start();
			blocked.await();
			thread.interrupt();
			woken.await();
			// Checked after woken, so the send in the catch block has already happened, and the
			// final empty check shows it was dropped rather than delayed.
			assertFalse(thread.isThreadGoing());
		}
		ShadowLooper.idleMainLooper();
		assertTrue(received.isEmpty());
	}

	@Test
	public void interruptAfterTheWorkerFinishedLeavesThePoolThreadsNextTaskAlone() throws Exception {
		// One pool thread, so the next task runs on the thread the worker used.
		ExecutorService shared = BaseThread.threadService;
		// Replaced for this test and restored in finally, so other tests keep the shared executor.
		BaseThread.threadService = Executors.newSingleThreadExecutor();
		try {
			BaseThread thread = new BaseThread(handler) {
				@Override
				public void runThread() {
				}
			};
			thread.start();
			final CountDownLatch started = new CountDownLatch(1);
			Future<Boolean> next = BaseThread.threadService.submit(() -> {
				started.countDown();
				try {
					Thread.sleep(500);
					return false;
				} catch (InterruptedException e) {
					return true;
				}
			});
			started.await();
			thread.interrupt();
			// false means the sleep ran its full 500 ms without being interrupted.
			assertFalse(next.get());
		} finally {
			BaseThread.threadService.shutdownNow();
			BaseThread.threadService = shared;
		}
	}
}
