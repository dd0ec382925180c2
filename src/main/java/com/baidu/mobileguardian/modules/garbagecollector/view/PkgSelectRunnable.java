package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Bundle;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

/**
 * Applies a package selection carried in the message data, then reports it.
 */
class PkgSelectRunnable implements Runnable {
    final GarbageMain main;
    final Message message;

    PkgSelectRunnable(GarbageMain main, Message message) {
        this.main = main;
        this.message = message;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        Bundle bundle = message.getData();
        // Reads the Bundle keys "select" and "pkgName". "select" tells whether the package was
        // selected, so only then is its size taken from the selected size.
        main.mManager.setWhitelistEntry(bundle.getBoolean("select"),
                bundle.getString("pkgName"));

        // Action "4" is reported only when obj is a TrashGroupItem. A null obj skips the report
        // but keeps the selection.
        if (message.obj instanceof TrashGroupItem) {
            TrashGroupItem item = (TrashGroupItem) message.obj;
            main.mManager.getStatistics().reportBackprocessClick(item.name, "4", item.totalSize);
        }
    }
}
