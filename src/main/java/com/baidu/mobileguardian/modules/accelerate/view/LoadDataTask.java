/*
 * Loads the running processes off the main thread and feeds them one at a time into the activity's
 * list. onPreExecute clears the list, doInBackground publishes each summary, onProgressUpdate
 * inserts it and refreshes the view, and onPostExecute reports the final count.
 */
package com.baidu.mobileguardian.modules.accelerate.view;

import android.os.AsyncTask;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessSummary;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class LoadDataTask extends AsyncTask<Void, ProcessSummary, Void> {

    private final AccProtectedListActivity activity;

    LoadDataTask(AccProtectedListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.mWhiteAppList.clear();
        activity.mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.mListAdapter.notifyDataSetChanged();
        StatisticsReporter.reportCommand(2006, 1, "3",
                "" + activity.mWhiteAppList.size());
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Only this method runs off the main thread; it reads the process manager and never
        // touches mWhiteAppList.
        for (ProcessSummary summary : activity.mProcessManager.getRunningProcesses()) {
            LogUtils2.logDebug("AccProtectedListActivity", "doInBackground pkgName = " + summary.packageName
                    + ", type = " + summary.type);
            publishProgress(summary);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(ProcessSummary... values) {
        // Each publishProgress call in doInBackground passes exactly one summary, so values[0] is
        // the only element.
        if (values != null) {
            LogUtils2.logDebug("AccProtectedListActivity", "onProgressUpdate pkgName = " + values[0].packageName);
            // Inserting at index 0 leaves the list in the reverse of getRunningProcesses order.
            // The adapter is notified after each insertion.
            activity.mWhiteAppList.add(0, values[0]);
            activity.mListAdapter.notifyDataSetChanged();
            activity.checkShowEmpty();
        } else {
            LogUtils2.logError("AccProtectedListActivity", "Null values while progress update.");
        }
    }
}
