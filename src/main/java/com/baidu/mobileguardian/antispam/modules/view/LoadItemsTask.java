/*
 * Runs owner.fillCallItems off the main thread on a copy of the pending rows, then refreshes the
 * adapter once it finishes. doInBackground and onPostExecute only delegate to loadItems and
 * refreshAdapter.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;

import java.util.ArrayList;

class LoadItemsTask extends AsyncTask<Void, Void, Void> {
    final StrangeCallFragment owner;
    private BaseAdapter adapter;
    private Context context;

    public LoadItemsTask(StrangeCallFragment pickerFragment,Context context, BaseAdapter adapter) {
        owner = pickerFragment;
        this.context = context;
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onPreExecute() {

    }

    protected Void loadItems(Void... params) {
        // The copy is a separate list from owner.pendingItems, which the adapter reads on the main
        // thread.
        ArrayList<RecordItem> records = new ArrayList<RecordItem>();
        records.addAll(owner.pendingItems);
        owner.fillCallItems(context, owner.handler, records);
        return null;
    }

    /**
     * notifyDataSetChanged runs here from onPostExecute, on the main thread, where Android
     * requires view updates to happen.
     */
    protected void refreshAdapter(Void result) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadItems(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        refreshAdapter(result);
    }

}
