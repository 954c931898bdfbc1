/*
 * Plain mutable holder pairing a RequestStatus with a result of type T. Both fields stay null
 * until set, and neither setter checks its argument.
 */
package com.galterex.libandroid.http;

import com.galterex.libandroid.CommonUtil.RequestStatus;

/**
 * 说明：请求结果，由doInBackground交给callback
 */
public class ResponseResult<T> {
	private RequestStatus status;

	public void setStatus(RequestStatus status) {
		this.status = status;
	}

	public RequestStatus getStatus() {
		return status;
	}

	private T result;

	public void setResult(T result) {
		this.result = result;
	}

	public T getResult() {
		return result;
	}
}
