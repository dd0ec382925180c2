/*
 * Supplies the white list screen's adapter, load task and swipe handlers to the shared swipe-list
 * base class. It owns pendingItems, the list the adapter, load task and swipe handler all read or
 * edit. Entries come from three groups in the SMS block store, joined in a fixed order. After
 * changing the list, the shown code refreshes the adapter and empty view and usually pushes the
 * list into BlockCache, and items queued in sharedDeleted are merged in on resume.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;

import java.util.ArrayList;

public class WhiteListFragment extends BaseSwipeListFragment {

	/**
	 * Static, so items queued here outlive a single fragment instance; onResume() moves them into
	 * pendingItems and empties it.
	 */
	public static ArrayList<WhiteListItem> sharedDeleted = new ArrayList<WhiteListItem>();

	ArrayList<WhiteListItem> pendingItems = new ArrayList<WhiteListItem>();

	public WhiteListFragment()
	{
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		// Clearing here drops anything queued for an earlier instance.
		sharedDeleted.clear();
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		super.onViewCreated(paramView, paramBundle);
		logoView.setImageDrawable(getResources().getDrawable(R.drawable.antispam_pic_whitelist_240x160));
	    listView.setOnMenuItemClickListener(new WhiteListMenuItemClickListener(this));
	    listView.setOnSwipeDeleteListener(new WhiteListSwipeDeleteListener(this));
	}

	@Override
	protected BaseAdapter createAdapter(Context context)
	{
		return new WhiteListAdapter(this, context);
	}

	@Override
	protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity, BaseAdapter adapter)
	{
		return new WhiteListLoadTask(this, activity.getApplicationContext(), adapter);
	}

	@Override
	protected AsyncTask<Void, Void, Void> createExtraTask(Activity activity, BaseAdapter adapter)
	{
		return null;
	}

	/**
	 * Called from WhiteListLoadTask.doInBackground, so it runs off the main thread and must not
	 * touch views.
	 */
	public ArrayList<WhiteListItem> collectItems()
	{
		ArrayList<WhiteListItem> items = new ArrayList<WhiteListItem>();
		// Selected items come first, then pending, then completed, and positions in pendingItems
		// follow this order.
		ItemListSource listSource = SmsBlockStore.getInstance(context);
		items.addAll(listSource.getSelectedItems());
		items.addAll(listSource.getPendingItems());
		items.addAll(listSource.getCompletedItems());
		return items;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (sharedDeleted.size() != 0)
		{
			this.pendingItems.addAll(sharedDeleted);
			sharedDeleted.clear();
			adapter.notifyDataSetChanged();
			updateEmptyView();
			BlockCache.getInstance().setSmsRecords(this.pendingItems);
		}
	}

	public void updateEmptyView()
	{
	    // The logo illustration is visible only when the list is empty.
	    if (pendingItems.size() > 0)
	    {
	        this.logoView.setVisibility(View.INVISIBLE);
	        return;
	    }
	    this.logoView.setVisibility(View.VISIBLE);
	}
}
