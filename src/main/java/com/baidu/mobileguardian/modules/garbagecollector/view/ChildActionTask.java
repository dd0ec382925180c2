/*
 * Runnable posted by ChildActionListener. It builds a what=7 Message with the group index in arg1
 * and the TrashGroupItem in obj, and passes it to the adapter's callback.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ChildActionTask implements Runnable {
    final ChildActionListener outer;
    final ChildViewHolder holder;
    final TrashGroupItem item;

    ChildActionTask(ChildActionListener outer, 
                           ChildViewHolder holder,
            TrashGroupItem item) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.item = item;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // arg2 stays 0, so the receiver gets the group but not the row index.
        Message msg = new Message();
        msg.what = 7;
        msg.arg1 = holder.groupPos;
        msg.obj = item;
        outer.adapter.callback.onClick(msg);
    }

}
