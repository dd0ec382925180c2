/*
 * Runnable posted by ItemCheckListener after a row is expanded or collapsed. It sends the
 * adapter's callback a what=7 message with the group index in arg1 and the TrashGroupItem in obj,
 * whose visible flag has already changed.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class SelectItemTask implements Runnable {
    final ItemCheckListener outer;
    final ChildViewHolder holder;
    final TrashGroupItem item;

    SelectItemTask(
            ItemCheckListener outer, ChildViewHolder holder,
            TrashGroupItem item) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.item = item;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 7;
        msg.arg1 = holder.groupPos;
        msg.obj = item;
        outer.adapter.callback.onClick(msg);
    }

}
