/*
 * Receives process-scan events and folds them into the manager's combined scan progress and
 * found-trash totals. Process scanning takes the first quarter of the progress bar: accProgress
 * runs from 0 to 0.25 and is added to manager.progressValue before each progress notification.
 * Each scanned process is reported under category 3, with processType times 1024 as its size. On
 * completion the result list is parsed and saved.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;

import java.util.List;

class CleanMachineListener implements ProcessScanCallback {
    final GarbageManager manager;

    CleanMachineListener(GarbageManager manager) {
        super();
        this.manager = manager;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onProcessScanned(ProcessItem item, int percent) {
        manager.notifyShowWording(manager.viewRef, item.label);
        // For example, percent 40 gives 40 / 100 * 0.25 = 0.1.
        manager.accProgress = (float)(percent / 100.0 * 0.25);
        LogUtils2.logVerbose("GCManager", String.format("garbage:%f,accere:%f", new Object[]{Float.valueOf(manager.progressValue), Float.valueOf(manager.accProgress)}));
        manager.notifyProgress(manager.viewRef, manager.accProgress + manager.progressValue);
        manager.notifyFoundTrashesSize(manager.viewRef, 3, item.processType * 1024);
        // The size added to the found total also goes into cacheTotalSize, which TrashItemRemover
        // later reduces when it removes a process.
        manager.cacheTotalSize = manager.cacheTotalSize + item.processType * 1024;
    }

    @Override
    public void onScanCompleted(List<ProcessItem> result) {
        LogUtils2.logVerbose("GCManager", "acc scan finished");
        manager.parseAccTrashes(result, true);
        // Progress is pinned at 0.25 on completion, whatever the last reported percent was.
        manager.accProgress = 0.25F;
        manager.notifyProgress(manager.viewRef, manager.accProgress + manager.progressValue);
        manager.notifyScanFinished(manager.viewRef, 3);
        // This saved list is what MachineStartRunnable and TrashItemRemover read back with
        // getAccScanResult.
        GarbageConfig.saveAccScanResult(manager.context, result);
    }

    @Override
    public void onScanStarted() {
    }
}
