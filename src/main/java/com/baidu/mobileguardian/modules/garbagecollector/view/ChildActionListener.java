/*
 * Click handler for child rows. It reads the ChildViewHolder stored as the clicked view's tag and
 * resolves that row's TrashGroupItem through the adapter. It then posts a ChildActionTask to the
 * UI pool, which reports the row.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

class ChildActionListener implements OnClickListener {
    final GarbageExpandableAdapter adapter;

    ChildActionListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View view) {
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        // Views without a holder tag are ignored.
        if (holder != null) {
            // The adapter attaches this listener in its row branch, so the flat position resolves
            // to a top-level TrashGroupItem and not a TrashCategory.
            final TrashGroupItem item = (TrashGroupItem) adapter.getChild(
                    holder.groupPos, holder.childPos);
            ThreadPools.getInstance().postUi(
                    new ChildActionTask(this, holder, item));
        }
    }
}
