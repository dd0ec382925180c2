/*
 * Logs status, url and path of a basic-channel update-config download, then forwards it to
 * DownloadDispatcher.onTaskComplete. BasicDownloadCallback always sets task.info before calling
 * this.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;

class BasicRequestCallback implements DownloadListener {

    final DownloadDispatcher dispatcher;

    BasicRequestCallback(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onComplete(DownloadTask task) {
        LogHelper.logDebug("ADDR", String.format("Basic channel download complete(result = %d). url=%s, path=%s",
                task.status, task.info.getUrl(), task.info.getPath()));
        dispatcher.onTaskComplete(task);
    }
}
