/*
 * Receives status, progress and the final result of an asynchronous lookup.
 */
package com.baidu.brain.cache;

public interface CacheCallback {
	public void onComplete(int resCode, byte[] data);
	public void onProgress(int progress);
	public void onStatus(int status);
}
