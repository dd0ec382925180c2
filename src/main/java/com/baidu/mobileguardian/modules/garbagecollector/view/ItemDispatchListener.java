/*
 * Routes a tap on the check area to the matching toggle in the adapter. A TrashCategory sub-item
 * goes to toggleItem and a TrashGroupItem row goes to toggleGroupItem; each one updates the white
 * list and sends a what=4 message.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ItemDispatchListener implements OnClickListener {
    final GarbageExpandableAdapter adapter;

    ItemDispatchListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View view) {
        // Views without a ChildViewHolder tag are ignored. The holder's groupPos and childPos are
        // those written at its last bind.
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if (holder != null) {
            Object item = adapter.getChild(holder.groupPos,
                    holder.childPos);
            if (item instanceof TrashCategory) {
                final TrashCategory clickChild = (TrashCategory) item;
                adapter.toggleItem(holder, clickChild);
            } else if (item instanceof TrashGroupItem) {
                adapter.toggleGroupItem(holder, (TrashGroupItem) item);
            }
        }
    }
}
