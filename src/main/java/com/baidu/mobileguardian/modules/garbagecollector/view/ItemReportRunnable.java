/*
 * Reports a back-process click for one TrashGroupItem with its name and total size, using code "3"
 * when the item is checked and "2" when it is not. The checked state is read when the runnable
 * runs, not when it is built.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ItemReportRunnable implements Runnable {
    final GarbageMain main;
    final TrashGroupItem item;

    ItemReportRunnable(GarbageMain main, TrashGroupItem item) {
        this.main = main;
        this.item = item;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mManager.getStatistics().reportBackprocessClick(item.name, item.checked ? "3" : "2",
                item.totalSize);
    }
}
