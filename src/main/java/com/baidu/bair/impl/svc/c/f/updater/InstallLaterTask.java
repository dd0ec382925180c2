/*
 * Runnable that VersionUpdater.install posts for type 2 when silent install is available; on the
 * handler thread it calls InstallHelper.silentInstall with the stored path, so install() returns
 * before installation happens.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.ext.tools.install.InstallHelper;
import com.baidu.bairInject.Hack;

class InstallLaterTask implements Runnable {
    final VersionUpdater updater;
    final String path;

    InstallLaterTask(VersionUpdater owner, String path) {
        updater = owner;
        this.path = path;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        InstallHelper.silentInstall(path);
    }
}
