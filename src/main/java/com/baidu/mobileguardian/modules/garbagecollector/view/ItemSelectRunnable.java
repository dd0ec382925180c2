/*
 * Reports a grandchild click with code "1" for a category that sits inside a child group of the
 * manager.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

import java.util.ArrayList;

class ItemSelectRunnable implements Runnable {
    final GarbageMain main;
    final Message message;
    final TrashCategory item;

    ItemSelectRunnable(GarbageMain main, Message message, TrashCategory item) {
        this.main = main;
        this.message = message;
        this.item = item;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // arg1 picks a list from getChildGroups() and arg2 picks an item in it. For example, arg1
        // 0 and arg2 2 name the third item of the first list. A bad index or element type throws
        // here.
        main.mManager.getStatistics().reportGrandChildClick(message.arg1, "1",
                ((TrashGroupItem) ((ArrayList) main.mManager.getChildGroups().get(message.arg1))
                        .get(message.arg2)).name, item.title,
                item.totalSize);
    }
}
