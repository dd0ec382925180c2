/*
 * Loads ContactFragment's contact list in three steps. onPreExecute clears the fragment's groups,
 * refreshes blackItems and trustItems from BlockCache and rebinds the adapter. doInBackground runs
 * loadContacts, and onPostExecute rebuilds the adapter's sections and updates the empty view.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.recycleview.RecycleContactAdapter;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;

class ContactLoadTask extends AsyncTask<Void, Void, Void> {

	final ContactFragment fragment;

	private Context context;

	private RecyclerView.Adapter adapter;

	public ContactLoadTask(ContactFragment contactFragment,
			Context applicationContext, RecyclerView.Adapter adapter) {
		fragment = contactFragment;
		context = applicationContext;
		this.adapter = adapter;
		// references the injection helper class
		Class<Hack> hackClass = Hack.class;
	}

	protected void onPostExecute(Void result) {
		((RecycleContactAdapter) adapter).updateSections(fragment.contactGroups,
				fragment.sections);

		adapter.notifyDataSetChanged();
		fragment.updateEmptyView();
	}

	protected void onPreExecute() {
		// Cleared under the list's own lock, so that it matches any other code that synchronizes
		// on contactGroups.
		synchronized (fragment.contactGroups) {
			fragment.contactGroups.clear();
		}
		BlockCache localBlockCache = BlockCache.getInstance();
        fragment.blackItems = localBlockCache.getRecords();
        fragment.trustItems = localBlockCache.getSmsRecords();
		((RecycleContactAdapter) adapter).setData(fragment.contactGroups, fragment.sections, fragment.blackItems, fragment.trustItems);
		adapter.notifyDataSetChanged();

	}

	protected Void doInBackground(Void[] params) {
		// Runs on a worker thread; rows reach the UI only through the fragment's handler messages.
		fragment.loadContacts(context);
		return null;
	}
}
