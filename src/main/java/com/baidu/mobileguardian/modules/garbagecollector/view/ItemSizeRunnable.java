/*
 * Reports a child click with message.arg1 and the name and total size of the TrashGroupItem in
 * message.obj. When obj is null or of any other type, nothing is reported.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ItemSizeRunnable implements Runnable {
    final GarbageMain main;
    final Message message;

    ItemSizeRunnable(GarbageMain main, Message message) {
        this.main = main;
        this.message = message;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        if (message.obj instanceof TrashGroupItem) {
            TrashGroupItem item = (TrashGroupItem) message.obj;
            main.mManager.getStatistics()
                    .reportChildClick(message.arg1, item.name, item.totalSize);
        }
    }
}
