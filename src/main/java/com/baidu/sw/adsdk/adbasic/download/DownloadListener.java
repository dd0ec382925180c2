/*
 * Receives a finished DownloadTask whose status is 2 on success or 3 on failure.
 */
package com.baidu.sw.adsdk.adbasic.download;

public interface DownloadListener {
    public void onComplete(DownloadTask task);
}
