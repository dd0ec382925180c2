/*
 * Scan listener that feeds FloatScanTask and its ScanCallback. Each per-item match updates the
 * task's own results field and totalSize and reports running counts. On completion, matching items
 * from the final list go into the list passed to the constructor, which FloatScanTask.run then
 * stores as the task's results.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects processes for FloatScanTask that are not checked and are flagged isKillSuggested, summing
 * processType into totalSize.
 */
class ScanResultListener implements ProcessScanCallback {
    final FloatScanTask task;
    /**
     * The list that FloatScanTask.scanProcesses created. While the scan runs it is a different
     * list from task.results.
     */
    final ArrayList results;

    ScanResultListener(FloatScanTask task, ArrayList results) {
        this.task = task;
        this.results = results;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onScanStarted() {
        if (task.callback.get() != null) {
            task.callback.get().onScanStart();
        }
        // Totals restart from zero for each scan, after the callback has been told the scan
        // started.
        task.totalSize = 0;
        task.results.clear();
    }

    @Override
    public void onScanCompleted(List<ProcessItem> procsList) {
        // Every isKillSuggested item in the final list is added here, checked ones included.
        for(ProcessItem item : procsList) {
            if(item.isKillSuggested) {
                results.add(item);
            }
        }
        if(task.callback.get() != null) {
            // Reports the size of task.results, not the constructor's list, so the count covers
            // only per-item matches.
            task.callback.get().onScanFinished(task.totalSize, task.results.size());
            LogUtils2.logDebug("onScanFinish", "thread get size " + task.totalSize + " proc count " + task.results.size());
        }
    }

    @Override
    public void onProcessScanned(ProcessItem procItem, int index) {
        if(procItem.isKillSuggested && !procItem.isChecked) {
            task.results.add(procItem);
            task.totalSize += procItem.processType;
            if(task.callback.get() != null) {
                task.callback.get().onItemFound(task.totalSize, task.results.size());
            }
        }
    }
}
