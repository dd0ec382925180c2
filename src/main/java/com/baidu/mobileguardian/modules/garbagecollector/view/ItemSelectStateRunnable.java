/*
 * Reports a grandchild click for a category inside a child group. The code is "3" when the
 * category is checked and "2" when it is not, and the checked state is read when the runnable
 * runs.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

import java.util.ArrayList;

class ItemSelectStateRunnable implements Runnable {
    final GarbageMain main;
    final Message message;
    final TrashCategory item;

    ItemSelectStateRunnable(GarbageMain main, Message message,
            TrashCategory item) {
        this.main = main;
        this.message = message;
        this.item = item;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // arg1 picks a list from getChildGroups() and arg2 picks the TrashGroupItem in it whose
        // name is reported. A bad index or element type throws.
        main.mManager.getStatistics().reportGrandChildClick(message.arg1, item.checked ? "3" : "2",
                ((TrashGroupItem) ((ArrayList) main.mManager.getChildGroups().get(message.arg1))
                        .get(message.arg2)).name, item.title,
                item.totalSize);
    }
}
