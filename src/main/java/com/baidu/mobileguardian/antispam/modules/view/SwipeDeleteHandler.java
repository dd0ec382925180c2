/*
 * Finishes a swipe deletion in BlackListAddFragment. When the slide-out animation ends, the entry
 * at that position is recorded in ContentBlockStore and removed from the fragment's list.
 * BlockCache, the adapter and the empty view are then brought in line.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class SwipeDeleteHandler implements OnSwipeDeleteListener {
    final BlackListAddFragment owner;

    SwipeDeleteHandler(BlackListAddFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu,
            int direction) {
        // Reads the entry before remove, which shifts later entries down.
        ContentBlockStore.getInstance(this.owner.context)
                .addCallRecord(this.owner.blackList.get(position));
        this.owner.blackList.remove(position);
        BlockCache.getInstance().setRecords(this.owner.blackList);
        this.owner.adapter.notifyDataSetChanged();
        this.owner.updateEmptyView();
    }
}
