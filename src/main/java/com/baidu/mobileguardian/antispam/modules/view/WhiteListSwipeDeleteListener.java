/*
 * Completes a swiped-away white-list row once its animation ends. The entry is handed back to the
 * SMS block store through a method chosen by its type and removed from pendingItems. The adapter,
 * empty view and BlockCache are then updated.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class WhiteListSwipeDeleteListener implements OnSwipeDeleteListener {
	final WhiteListFragment fragment;

	WhiteListSwipeDeleteListener(WhiteListFragment fragment)
	{
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu,
			int index)
	{
		ItemListSource listSource = SmsBlockStore.getInstance(fragment.context);
		WhiteListItem deleted = (WhiteListItem) fragment.pendingItems.get(position);

		// Only type decides the store call: 1, 6 and every other value each use a different
		// method.
		if (deleted.type == 1)
		{
			listSource.selectItem(deleted);
		}
		else if (deleted.type == 6)
		{
			listSource.completeItem(deleted);
		}
		else
		{
			listSource.addPendingItem(deleted);
		}
		// Removing by int index shifts later rows up, which is why the entry was read from this
		// position first.
		fragment.pendingItems.remove(position);
		fragment.adapter.notifyDataSetChanged();
		fragment.updateEmptyView();
		BlockCache.getInstance().setSmsRecords(fragment.pendingItems);
	}
}
