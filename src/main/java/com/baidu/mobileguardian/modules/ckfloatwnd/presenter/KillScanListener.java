/*
 * Scan listener for KillTask that collects kill candidates into the task's items and totalSize. It
 * relays scan progress, tagged with the task's threadId, to the task's weakly held callback.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;

import java.util.List;

class KillScanListener implements ProcessScanCallback {
    final KillTask task;

    KillScanListener(KillTask task) {
        this.task = task;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onScanStarted() {
        // Resetting here means the task's items and totalSize reflect only the current scan.
        task.totalSize = 0;
        task.items.clear();
        if (task.callback.get() != null) {
            task.callback.get().onKillStart(task.threadId);
        }
    }
    @Override
    public void onScanCompleted(List<ProcessItem> procsList) {
        if (task.callback.get() != null) {
            // procsList is not used; the counts come from the items gathered in onProcessScanned.
            task.callback.get().onScanFinished(task.totalSize, task.items.size(), task.threadId);
            LogUtils2.logDebug("onScanFinish", "thread get size " + task.totalSize + " proc count " + task.items.size());
        }
    }

    @Override
    public void onProcessScanned(ProcessItem procItem, int index) {
        // Only items that are not checked and are flagged isKillSuggested are queued to be killed.
        // processType is summed into totalSize.
        if (!procItem.isChecked && procItem.isKillSuggested) {
            // For example, two matching items with processType 2 and 3 report totalSize 2 and then
            // 5, with counts 1 and then 2.
            task.totalSize += procItem.processType;
            task.items.add(procItem);
            if (task.callback.get() != null) {
                task.callback.get().onItemFound(task.totalSize, task.items.size(), task.threadId);
            }
        }
    }
}
