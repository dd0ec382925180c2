/*
 * Reloads call logs for the picker off the main thread. Before starting, on the main thread, it
 * empties the pending rows and copies the cached block and white lists into the fragment, so rows
 * drawn later grey out against current data. Afterwards it redraws the list and updates the empty
 * view.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;

class ReloadTask extends AsyncTask<Void, Void, Void> {
    final StrangeCallFragment owner;
    private BaseAdapter adapter;
    private Context context;

    public ReloadTask(StrangeCallFragment pickerFragment,Context context, BaseAdapter adapter) {
        owner = pickerFragment;
        this.context = context;
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onPreExecute() {
        owner.pendingItems.clear();
        // Notifying right after the clear keeps the adapter's count in step with the emptied list
        // while loading runs.
        adapter.notifyDataSetChanged();

        BlockCache cache = BlockCache.getInstance();
        owner.blockItems = cache.getRecords();
        owner.whiteItems = cache.getSmsRecords();
    }

    protected Void reloadData(Void... params) {
        owner.loadCallLogs(context, owner.handler);
        return null;
    }

    protected void refreshAfterReload(Void result) {
        adapter.notifyDataSetChanged();
        owner.updateEmptyView();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return reloadData(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        refreshAfterReload(result);
    }

}
