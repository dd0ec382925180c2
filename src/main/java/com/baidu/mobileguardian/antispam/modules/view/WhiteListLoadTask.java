/*
 * Reloads the fragment's pendingItems in three steps. onPreExecute clears the list on the main
 * thread, and doInBackground collects entries into a private list. onPostExecute appends them,
 * refreshes the adapter and empty view, and pushes the list to BlockCache when anything was
 * loaded.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;

import java.util.ArrayList;

public class WhiteListLoadTask extends AsyncTask<Void, Void, Void> {

	final WhiteListFragment fragment;
	private Context context;
	private BaseAdapter adapter;
	private ArrayList<WhiteListItem> loadedItems = null;

	public WhiteListLoadTask(WhiteListFragment fragment, Context context, BaseAdapter adapter)
	{
		super();
		this.fragment = fragment;
		this.context = context;
		this.adapter = adapter;
		Class<Hack> hack = Hack.class;
	}

	@Override
	protected void onPostExecute(Void paramVoid)
	{
		// This is measured before clear() empties loadedItems; measured afterwards it would always
		// be false.
		boolean hasLoaded = loadedItems.size() > 0;
		fragment.pendingItems.addAll(loadedItems);
		loadedItems.clear();
		adapter.notifyDataSetChanged();
		fragment.updateEmptyView();
		if (hasLoaded)
			BlockCache.getInstance().setSmsRecords(fragment.pendingItems);
	}

	@Override
	protected void onPreExecute()
	{
		this.fragment.pendingItems.clear();
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected Void doInBackground(Void... paramVarArgs)
	{
	    loadedItems = fragment.collectItems();
		return null;
	}
}
