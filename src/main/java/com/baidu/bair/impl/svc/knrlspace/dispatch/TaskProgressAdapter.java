/*
 * Forwards each network progress report unchanged, in the same argument order, to the owning
 * DownloadTask's onProgress, which takes the task's lock.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.network.ProgressListener;
import com.baidu.bairInject.Hack;

class TaskProgressAdapter
        implements ProgressListener {
    final DownloadTask monitor;

    TaskProgressAdapter(DownloadTask monitor) {
        this.monitor = monitor;
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    @Override
    public void onProgress(long downloadedSize, long totalSize, long speed) {
        monitor.onProgress(downloadedSize, totalSize, speed);
    }
}
