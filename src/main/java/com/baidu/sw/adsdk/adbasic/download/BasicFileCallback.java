/*
 * Forwards a basic-channel completion of a file-module download to
 * DownloadDispatcher.onTaskComplete, which matches it to the pending task by url.
 */
package com.baidu.sw.adsdk.adbasic.download;

class BasicFileCallback implements DownloadListener {

    final DownloadDispatcher dispatcher;

    BasicFileCallback(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onComplete(DownloadTask task) {
        dispatcher.onTaskComplete(task);
    }
}
