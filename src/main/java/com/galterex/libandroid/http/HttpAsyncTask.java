/*
 * Runs a caller's background work through AsyncTask and passes its result back with the first
 * parameter as the method tag. doWork uses a shared cached thread pool on API levels above 10, so
 * tasks can run in parallel, and plain execute otherwise. The callback's result method runs in
 * onPostExecute on the main thread.
 */
package com.galterex.libandroid.http;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 如要修改doInBackground(Object[] params)和callback返回类型，请同时修改使用ResponseResult<?>的地方
 */
public class HttpAsyncTask<M, T> extends
		AsyncTask<Object, Integer, ResponseResult<T>> {
	private static Object lock = new Object();
	public static ExecutorService threadService;
	/**
	 * Created lazily under the lock and shared by all HttpAsyncTask instances.
	 */
	public static ExecutorService getThreadService() {
		synchronized (lock) {
			if (threadService == null) {
				threadService = Executors.newCachedThreadPool();
			}
		}
		return threadService;
	}
	private M method;

	public interface HttpAsyncTaskCallBack<M> {
		ResponseResult<?> doInBackground(Object[] params);

		void callback(M method, ResponseResult<?> result);
	}

	private HttpAsyncTaskCallBack<M> callback;

	public HttpAsyncTask(HttpAsyncTaskCallBack<M> callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected ResponseResult<T> doInBackground(Object... params) {
		if (params != null && params.length > 0) {
			// Kept in a field because onPostExecute receives only the result; with no params,
			// method stays null.
			method = (M) params[0];
		}
		ResponseResult<T> result = null;
		if (callback != null) {
			result = (ResponseResult<T>) callback.doInBackground(params);
		}
		return result;
	}
	@Override
	protected void onPostExecute(ResponseResult<T> result) {
		if (callback != null) {
			callback.callback(method, result);
		}
		super.onPostExecute(result);
	}

	@SuppressWarnings("unchecked")
	public void doWork(Object... params) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			executeOnExecutor(getThreadService(), params);
		} else {
			execute(params);
		}
	}
}
