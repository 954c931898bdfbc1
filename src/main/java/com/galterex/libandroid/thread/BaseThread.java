package com.galterex.libandroid.thread;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 说明：对线程做的一个包装，便于启动和停止任务
 * 
 */

public abstract class BaseThread implements Runnable {
	private static Object lock = new Object();
	public static ExecutorService threadService;
	/**
	 * A separate lazily created cached pool, distinct from the one in HttpAsyncTask.
	 */
	public static ExecutorService getThreadService() {
		synchronized (lock) {
			if (threadService == null) {
				threadService = Executors.newCachedThreadPool();
			}
		}
		return threadService;
	}

	private Handler handler;
	private volatile boolean threadGoing = false;
	private Thread thisThread;

	public BaseThread(Handler handler) {
		super();
		this.handler = handler;
	}

	public boolean isThreadGoing() {
		return threadGoing;
	}

	public synchronized void interrupt() {
		threadGoing = false;
		if (thisThread != null)
			thisThread.interrupt();
	}

	@Override
	public void run() {
		// Records the pool thread so interrupt can reach it. Before run starts and after runThread
		// returns, interrupt only clears the flag, so a pooled thread's next task is left alone.
		thisThread = Thread.currentThread();
		runThread();
		synchronized (this) {
			thisThread = null;
		}
		threadGoing = false;
	}

	public abstract void runThread();

	public synchronized void start() {
		// The flag is set before submitting so that sendMessage works as soon as runThread begins.
		threadGoing = true;
		getThreadService().execute(this);
	}

	public Message obtainMessage() {
		Message msg = null;
		if (handler != null) {
			msg = handler.obtainMessage();
		}
		return msg;
	}

	public void sendMessage(Message msg) {
		// Messages are dropped when there is no handler or after interrupt or completion.
		if (handler != null && threadGoing) {
			handler.sendMessage(msg);
		}
	}
}
