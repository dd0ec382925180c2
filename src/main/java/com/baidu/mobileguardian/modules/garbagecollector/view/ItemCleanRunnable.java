/*
 * Reports a back-process click with code "1", using the name and total size of the TrashGroupItem
 * carried in message.obj. Any other obj, null included, fails the instanceof check and nothing is
 * reported.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ItemCleanRunnable implements Runnable {
    final GarbageMain main;
    final Message message;

    ItemCleanRunnable(GarbageMain main, Message message) {
        this.main = main;
        this.message = message;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        if (message.obj instanceof TrashGroupItem) {
            TrashGroupItem item = (TrashGroupItem) message.obj;
            main.mManager.getStatistics().reportBackprocessClick(item.name, "1", item.totalSize);
        }
    }
}
