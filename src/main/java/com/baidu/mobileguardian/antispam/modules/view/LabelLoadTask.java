/*
 * Reloads the label page as an AsyncTask. Before running, it empties the shown list and takes the
 * block cache records. In the background it builds the label items, and afterwards it appends them
 * to the shown list and refreshes the adapter.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;

class LabelLoadTask extends AsyncTask<Void, Void, Void> {
	final LabelBlackFragment fragment;
	private Context context;
	private BaseAdapter adapter;

	public LabelLoadTask(LabelBlackFragment fragment, Context context,
			BaseAdapter adapter) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.adapter = adapter;
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}

	protected void publishResult(Void res) {
		for (int i = 0; i < fragment.loadedItems.size(); i++) {
			fragment.items2.add(fragment.loadedItems.get(i));
		}
		fragment.loadedItems.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPreExecute() {
		fragment.items2.clear();
		adapter.notifyDataSetChanged();
		BlockCache blockCache = BlockCache.getInstance();
		// This runs on the UI thread before the background load, so existingItems is in place
		// before any refreshed row is bound.
		fragment.existingItems = blockCache.getRecords();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadItems(params);
	}

	protected Void loadItems(Void... params) {
		fragment.loadedItems = fragment.buildLabelItems(context);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		publishResult(result);
	}
}
