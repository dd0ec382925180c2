/*
 * Forwards a basic-channel completion of a plain url download to
 * DownloadDispatcher.onTaskComplete, which matches it to the pending task by url.
 */
package com.baidu.sw.adsdk.adbasic.download;

class BasicUrlCallback implements DownloadListener {

    final DownloadDispatcher dispatcher;

    BasicUrlCallback(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onComplete(DownloadTask task) {
        dispatcher.onTaskComplete(task);
    }
}
