/*
 * Callback for download progress, given a percent and a type code.
 */
package com.galterex.libandroid.http;

/**
 * 说明：下载中的进度条监听类
 * 
 */
public abstract class DownLoadingProgress {
	public abstract void onProgressUpdate(Integer percent, int type);
}
