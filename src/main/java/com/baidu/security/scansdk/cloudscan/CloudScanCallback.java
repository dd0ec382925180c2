package com.baidu.security.scansdk.cloudscan;

import com.baidu.security.scansdk.model.AppInfo;

import java.util.List;

/**
 * Called on the engine's scan thread. Return values are not read.
 */
public interface CloudScanCallback {
	/**
	 * @param total number of APKs to scan
	 */
	public int onStart(int total);

	/**
	 * @param curr APKs done so far
	 */
	public int onProgress(int curr, int total);

	/**
	 * @param status CloudScanEngine.FINISH_OK, FINISH_CANCELLED or FINISH_ERROR
	 * @param results the APKs rated so far; rated 0 when the cloud had no answer
	 */
	public int onFinish(int status, List<AppInfo> results, int total);
}
