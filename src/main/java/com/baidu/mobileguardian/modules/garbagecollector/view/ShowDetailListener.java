/*
 * Opens detail for a sub-item. On a row click it sends a what=3 message with the group index, the
 * parent row index and the clicked entry itself.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;

/** 查看item的详细信息 */
class ShowDetailListener implements OnClickListener {
    final GarbageExpandableAdapter adapter;

    ShowDetailListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View view) {
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if (holder != null) {
            Message msg = new Message();
            msg.what = 3;
            msg.arg1 = holder.groupPos;
            // arg2 is the row index, not the flat position. For example, flat 2 under a row with 2
            // expanded sub-items gives 0.
            msg.arg2 = adapter.findChildPosition(
                    holder.groupPos, holder.childPos)[0];
            msg.obj = adapter.getChild(holder.groupPos,
                    holder.childPos);
            adapter.callback.onClick(msg);
        }
    }
}
