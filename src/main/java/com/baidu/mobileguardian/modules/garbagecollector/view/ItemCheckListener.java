/*
 * Expands or collapses a child row. It finds the row through the ChildViewHolder tag, flips the
 * row's visible flag and refreshes the adapter so the sub-items appear or vanish. It then posts a
 * SelectItemTask that reports the row as a what=7 message.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ItemCheckListener implements OnClickListener {
    final GarbageExpandableAdapter adapter;

    ItemCheckListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        ChildViewHolder holder = (ChildViewHolder) v.getTag();
        if (holder != null) {
            Object item = adapter.getChild(holder.groupPos,
                    holder.childPos);
            // Sub-item entries resolve to TrashCategory and are ignored, so only rows toggle.
            if (item instanceof TrashGroupItem) {
                final TrashGroupItem clickChild = (TrashGroupItem) item;
                clickChild.visible = !clickChild.visible;
                adapter.notifyDataSetChanged();
                ThreadPools.getInstance().postUi(
                        new SelectItemTask(this, holder, clickChild));
            }
        }
    }
}
