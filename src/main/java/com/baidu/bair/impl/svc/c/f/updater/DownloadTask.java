/*
 * Runnable that VersionUpdater.download posts to the handler; it runs doDownload on that thread,
 * where downloadRunning is checked again.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bairInject.Hack;

class DownloadTask implements Runnable {
    final VersionUpdater updater;

    DownloadTask(VersionUpdater owner) {
        updater = owner;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        updater.doDownload();
    }

}
