/*
 * Logs status, url and path of a native-channel update-config download, then forwards it to
 * DownloadDispatcher.onTaskComplete. ADNativeDownload.downloadCallback always sets task.info
 * before calling this.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;

class NativeRequestCallback implements DownloadListener {

    final DownloadDispatcher dispatcher;

    NativeRequestCallback(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onComplete(DownloadTask task) {
        LogHelper.logDebug("ADDR", String.format("Native channel download complete(result = %d). url=%s, path=%s",
                task.status, task.info.getUrl(), task.info.getPath()));
        dispatcher.onTaskComplete(task);
    }
}
