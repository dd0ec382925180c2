/*
 * Runs the fragment's refresh step off the UI thread and then redraws the list. doInBackground
 * copies the fragment's current items into a new list and passes the copy, with the fragment's
 * handler, to deleteStrangerCallLogs. onPostExecute runs on the UI thread and calls
 * notifyDataSetChanged on the adapter. onPreExecute does nothing.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;

import java.util.ArrayList;

/**
 * 删除陌生来电的task<br/>
 * @see android.os.AsyncTask
 *
 */
class DeleteStrangerCallTask extends AsyncTask<Void, Void, Void> {
	final StrangerCallLogFragment owner;
    private Context context;
    private BaseAdapter adapter;

    public DeleteStrangerCallTask(StrangerCallLogFragment owner,
			Context applicationContext, BaseAdapter adapter) {
		this.owner = owner;
		this.context = applicationContext;
		this.adapter = adapter;
	}

	@Override
    protected void onPreExecute() {
        // nothing to do.
    }

    @Override
    protected Void doInBackground(Void... unused) {
    	// deleteStrangerCallLogs clears the list it receives, so handing it this copy leaves
    	// owner.items itself intact.
    	ArrayList<RecordItem> tmpList=new ArrayList<RecordItem>();
    	tmpList.addAll(owner.items);
    	owner.deleteStrangerCallLogs(context,owner.handler,tmpList);
    	return null;
    }

    @Override
    protected void onPostExecute(Void thisParamVoidIsNeededByParentClass) {
    	 // onPostExecute runs on the UI thread, which is where the adapter has to be notified.
    	 refreshAdapter(thisParamVoidIsNeededByParentClass);
    }

    protected void refreshAdapter(Void thisParamVoidIsNeededByParentClass) {
        adapter.notifyDataSetChanged();
    }
}
