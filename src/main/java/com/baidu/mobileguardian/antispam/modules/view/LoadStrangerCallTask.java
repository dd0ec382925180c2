/*
 * Reloads the stranger call list in three steps. On the UI thread, onPreExecute empties the
 * fragment's items and redraws the adapter. On a worker thread, doInBackground asks the fragment
 * to load call logs through its handler. Back on the UI thread, the adapter is redrawn again and
 * the fragment updates its empty-state views.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

/**
 * 加载陌生来电的task<br/>
 * @see android.os.AsyncTask
 * 
 */
class LoadStrangerCallTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private BaseAdapter adapter;
    final StrangerCallLogFragment owner;

    public LoadStrangerCallTask(StrangerCallLogFragment owner,
			Context applicationContext, BaseAdapter adapter) {
    	 this.owner = owner;
         this.context = applicationContext;
         this.adapter = adapter;
	}

	@Override
    protected void onPreExecute() {
		// The list is cleared and the adapter notified together on the UI thread, so the row count
		// the adapter reports always matches the list.
		owner.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Void doInBackground(Void... unused) {
    	owner.loadStrangerCallLogs(context,owner.handler);
        return null;
    }

    @Override
    protected void onPostExecute(Void thisParamVoidIsNeededByParentClass) {
        refreshAfterLoad(thisParamVoidIsNeededByParentClass);
    }

    protected void refreshAfterLoad(Void thisParamVoidIsNeededByParentClass) {
        adapter.notifyDataSetChanged();
        // This call comes after the redraw because updateEmptyState chooses its prompt from the
        // current item count.
        owner.updateEmptyState();
    }
}
