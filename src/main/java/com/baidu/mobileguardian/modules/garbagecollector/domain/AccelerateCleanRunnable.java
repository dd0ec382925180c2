/*
 * Cleans the leftovers that an earlier stopped clean saved with GarbageConfig.saveAccNotClean and
 * saveNotCleanList. It first kills each saved process, then cleans each saved trash item, sending
 * a success notification to the view after each one, for as long as the manager's disposing flag
 * stays false. Entries reached after disposing turns true are collected and saved back as the new
 * leftover lists, so a later run can resume from them. Freed sizes accumulate in
 * manager.disposedSize. Cache state goes to 3 at the start and is set to 4 and saved only when the
 * run was not stopped or left nothing over.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.modules.accelerate.apps.ProcessKiller;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;

import java.util.LinkedList;
import java.util.List;

class AccelerateCleanRunnable implements Runnable {
    final GarbageManager manager;

    AccelerateCleanRunnable(GarbageManager manager) {
        super();
        this.manager = manager;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // State 3 is set before any work, matching the start of TrashCleanRunnable; state 4 is set
        // at the end only on completion.
        manager.setCacheState(3);
        List<BaseTrashData> trashList = GarbageConfig.getNotCleanList(manager.context);
        List<ProcessItem> accNotClean = GarbageConfig.getAccNotClean(manager.context);
        List<BaseTrashData> unclean = new LinkedList<BaseTrashData>();
        List<ProcessItem> accUnclean = new LinkedList<ProcessItem>();
        int accCallbacks = 0;
        for(ProcessItem item : accNotClean) {
            // itemID is reset on every pass, so the time reported after the last process covers
            // only that process's kill, pause and notification.
            long itemID = System.currentTimeMillis();
            if(!manager.disposing) {
                long startTime = System.currentTimeMillis();
                ProcessKiller.getInstance(manager.context).killProcess(item.packageName, null);
                long killDuration = System.currentTimeMillis() - startTime;
                LogUtils2.logVerbose("GCManager", String.format("清理加速垃圾:%s,耗时：%d", new Object[]{item.label, Long.valueOf(killDuration)}));
                // processType times 1024 is taken as the freed size; for example, processType 300
                // adds 307200 to disposedSize, and the same figure goes into the success
                // notification.
                manager.disposedSize = manager.disposedSize + item.processType * 1024;
                // Pads each kill to at least 30 ms: a 12 ms kill sleeps 18 ms more, and a 45 ms
                // kill does not sleep at all.
                if(killDuration < 30) {
                    try {
                        Thread.sleep(30 - killDuration);
                    }
                    catch(InterruptedException e) {
                        // An interrupted sleep is printed and otherwise ignored, and the loop
                        // carries on.
                        e.printStackTrace();
                    }
                }

                // A BaseTrashData with type and subtype -1 carries the process size and label to
                // the view, since a process has no trash type.
                manager.notifyDisposeSuccess(manager.viewRef, new BaseTrashData(-1, -1, item.processType * 1024, item.label));
                accCallbacks++;
                // accCallbacks counts only processes actually killed, so if disposing turns true
                // part-way the count never reaches the list size and no time is reported.
                if(accCallbacks == accNotClean.size()) {
                    manager.statistics.reportTrashCleanTimeSecond(System.currentTimeMillis() - itemID);
                }
            }
            else {
                // Processes skipped because disposing became true are kept for saving as the next
                // leftover list.
                accUnclean.add(item);
            }
        }

        long groupID = System.currentTimeMillis();
        // -1 means no group has been seen yet; the first item's phase becomes the current group.
        int lastPhase = -1;
        for(BaseTrashData trashData : trashList) {
            if(!manager.disposing) {
                // Element 0 of the returned array is treated as the phase; the switch below maps
                // phases 0, 1 and 2 to the app-cache, uninstall and trash timing reports.
                int[] phaseAndIndex = manager.trashProcessor.find(trashData.type, trashData.subtype);
                if(lastPhase == -1) {
                    lastPhase = phaseAndIndex[0];
                }

                // When the phase changes, the time since groupID is reported for the group just
                // finished and timing restarts, so a phase that reappears later in the list is
                // timed in separate pieces.
                if(phaseAndIndex[0] != lastPhase) {
                    switch(lastPhase) {
                        case 0:
                            manager.statistics.reportAppCacheCleanTime(System.currentTimeMillis() - groupID);
                            groupID = System.currentTimeMillis();
                            lastPhase = phaseAndIndex[0];
                            break;
                        case 1:
                            manager.statistics.reportUninstallCleanTime(System.currentTimeMillis() - groupID);
                            groupID = System.currentTimeMillis();
                            lastPhase = phaseAndIndex[0];
                            break;
                        case 2:
                            manager.statistics.reportTrashCleanTime(System.currentTimeMillis() - groupID);
                            groupID = System.currentTimeMillis();
                            lastPhase = phaseAndIndex[0];
                            break;
                        // Any other phase value leaves lastPhase unchanged, so every later item
                        // with a different phase enters the switch again.
                        default:
                            break;
                    }
                }

                // Each item is cleaned through cacheManager, its size is added to disposedSize,
                // and a fixed 30 ms pause follows before the view is notified.
                manager.cacheManager.clean(trashData);
                LogUtils2.logVerbose("GCManager", String.format("清理垃圾:%s", new Object[]{trashData.showWording}));
                manager.disposedSize = manager.disposedSize + trashData.size;
                try {
                    Thread.sleep(30);
                }
                catch(InterruptedException e) {
                    e.printStackTrace();
                }

                manager.notifyDisposeSuccess(manager.viewRef, trashData);
                continue;
            }

            // Reached only while disposing is true; the item is kept for the saved leftover list.
            unclean.add(trashData);
        }

        // Finish is announced with phase -1 and state 4 is saved when the run was not stopped, or
        // was stopped with nothing left over.
        if(!manager.disposing || (unclean.size() == 0 && accUnclean.size() == 0)) {
            manager.notifyDisposeFinished(manager.viewRef, -1);
            manager.setCacheState(4);
            manager.saveCacheState();
        }

        // Both lists are saved in every case, so a complete run saves empty lists.
        GarbageConfig.saveNotCleanList(manager.context, unclean);
        GarbageConfig.saveAccNotClean(manager.context, accUnclean);
    }
}
