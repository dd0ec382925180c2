/*
 * Forwards a native-channel completion of a file-module download to
 * DownloadDispatcher.onTaskComplete, which matches it to the pending task by url.
 */
package com.baidu.sw.adsdk.adbasic.download;

class NativeFileCallback implements DownloadListener {

    final DownloadDispatcher dispatcher;

    NativeFileCallback(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onComplete(DownloadTask task) {
        dispatcher.onTaskComplete(task);
    }
}
