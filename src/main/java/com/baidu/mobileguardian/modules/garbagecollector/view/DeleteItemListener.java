/*
 * Handles the delete button on rows of group 3. It slides any swiped-open row shut, removes the
 * item from the adapter's data, shrinks the group's size and refreshes the list. It then reports
 * the removal to the callback as a what=5 message.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.swipe.SwipeTouchHandler;

class DeleteItemListener implements OnClickListener {
    final GarbageExpandableAdapter adapter;

    DeleteItemListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkAnimator != null
                && SwipeTouchHandler.openedView != null) {
            adapter.checkAnimator
                    .slideView(SwipeTouchHandler.openedView, 0f);
        }
        // The tag is the child's flat position, written when the adapter binds a group-3 row.
        int position = (Integer) v.getTag();
        TrashGroupItem item = (TrashGroupItem) adapter.getChild(3,
                position);
        item.checked = false;
        adapter.children.get(3).remove(item);
        // The group shrinks by the item's totalSize; for example, a group of 900 minus an item of
        // 300 leaves 600.
        adapter.groups.get(3)
                .setSize(adapter.groups.get(3).size - item.totalSize);
        adapter.notifyDataSetChanged();

        Message msg = new Message();
        msg.what = 5;
        msg.obj = item;
        Bundle bundle = new Bundle();
        // The bundle carries the package name and item.clickable, which this method leaves as it
        // was; only checked is cleared.
        bundle.putString("pkgName", item.engineInfo.packageName);
        bundle.putBoolean("select", item.clickable);
        msg.setData(bundle);
        adapter.callback.onClick(msg);
    }
}
