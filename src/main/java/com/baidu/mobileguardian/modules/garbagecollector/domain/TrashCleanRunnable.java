/*
 * Cleans what the user selected in the result view, one display group of manager.childGroups at a
 * time. It kills the process of each clickable process entry and cleans every item of each checked
 * category in a clickable group, notifying the view after each one. Once disposing turns true, all
 * remaining process entries and category items are collected and saved through GarbageConfig as
 * leftovers, which AccelerateCleanRunnable reads back. Each finished group has its time reported
 * by phase and is announced with its phase number. Cache state goes to 3 at the start and to 4
 * only when the run was not stopped or left nothing over.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.modules.accelerate.apps.ProcessKiller;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class TrashCleanRunnable implements Runnable {
    final GarbageManager manager;

    TrashCleanRunnable(GarbageManager manager) {
        super();
        this.manager = manager;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.setCacheState(3);
        List<BaseTrashData> unclean = new LinkedList<BaseTrashData>();
        List<ProcessItem> accNunclean = new LinkedList<ProcessItem>();
        // Start time of the whole run, used for reportCleanTime at the end.
        long cleanDuration = System.currentTimeMillis();
        // Counts finished groups and picks which statistic a group's time goes to: 0 app cache, 1
        // uninstall, 2 trash, 3 the second trash timer; higher values report nothing.
        int phase = 0;
        Iterator split = manager.childGroups.iterator();
        while(split.hasNext()) {
            List trashGroup = (List)split.next();
            long groupID = System.currentTimeMillis();
            // The group, and below it each item's children, are copied before iterating, so the
            // loops walk a snapshot of those lists.
            List<TrashGroupItem> tgb = new LinkedList<TrashGroupItem>(trashGroup);
            for(TrashGroupItem groupItem : tgb) {
                // A non-null engineInfo marks a process entry; it is handled here, and the
                // continue skips the category loop.
                if(groupItem.engineInfo != null) {
                    if(!manager.disposing) {
                        // While disposing is false, an unclickable process entry is skipped
                        // without being killed.
                        if(groupItem.clickable) {
                            long startTime = System.currentTimeMillis();
                            ProcessKiller.getInstance(manager.context).killProcess(groupItem.engineInfo.packageName, null);
                            long killDuration = System.currentTimeMillis() - startTime;
                            LogUtils2.logVerbose("GCManager", String.format("清理加速垃圾:%s,耗时：%d", new Object[]{groupItem.engineInfo.label, Long.valueOf(killDuration)}));
                            // processType times 1024 is the freed size; for example, processType
                            // 50 adds 51200.
                            manager.disposedSize = manager.disposedSize + groupItem.engineInfo.processType * 1024;
                            // Each kill is padded to 30 ms: a 10 ms kill sleeps 20 ms more.
                            if(killDuration < 30) {
                                try {
                                    Thread.sleep(30 - killDuration);
                                }
                                catch(InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            manager.notifyDisposeSuccess(manager.viewRef, new BaseTrashData(-1, -1, groupItem.engineInfo.processType * 1024, groupItem.engineInfo.label));
                        }
                    }
                    else {
                        // Once disposing is true, every process entry is kept as a leftover,
                        // whether it is clickable or not.
                        accNunclean.add(groupItem.engineInfo);
                    }
                    continue;
                }

                List<TrashCategory> subCategories = new LinkedList<TrashCategory>(groupItem.children);
                for(TrashCategory targetCategory : subCategories) {
                    if(!manager.disposing) {
                        // Only checked categories in clickable items are cleaned; others are
                        // passed over while not disposing.
                        if(targetCategory.checked && groupItem.clickable) {
                            for(BaseTrashData trashData : targetCategory.items) {
                                manager.cacheManager.clean(trashData);
                                LogUtils2.logVerbose("GCManager", String.format("清理垃圾:%s", new Object[]{trashData.showWording}));
                                manager.disposedSize = manager.disposedSize + trashData.size;
                                try {
                                    Thread.sleep(30);
                                }
                                catch(InterruptedException noError) {
                                    noError.printStackTrace();
                                }

                                manager.notifyDisposeSuccess(manager.viewRef, trashData);
                            }
                        }
                    }
                    else if(manager.disposing) {
                        unclean.addAll(targetCategory.items);
                    }
                }
            }

            // A group counts as finished when the run was not stopped, or was stopped with no
            // leftovers yet. Otherwise the time is not reported and phase does not advance, and
            // since leftovers only grow, no later group is reported either.
            if(!manager.disposing || (unclean.size() == 0 && accNunclean.size() == 0)) {
                switch(phase) {
                    case 0:
                        manager.statistics.reportAppCacheCleanTime(System.currentTimeMillis() - groupID);
                        break;
                    case 1:
                        manager.statistics.reportUninstallCleanTime(System.currentTimeMillis() - groupID);
                        break;
                    case 2:
                        manager.statistics.reportTrashCleanTime(System.currentTimeMillis() - groupID);
                        break;
                    case 3:
                        manager.statistics.reportTrashCleanTimeSecond(System.currentTimeMillis() - groupID);
                        break;
                    default:
                        break;
                }

                GarbageManager uninstallParser = manager;
                WeakReference accSystem = manager.viewRef;
                // The finished group is announced with the current phase, and phase then advances
                // by one: the first finished group reports 0, the next 1.
                int install = phase + 1;
                uninstallParser.notifyDisposeFinished(accSystem, phase);
                phase = install;
            }
        }

        // The leftover lists are saved even when empty, and before the early return below.
        GarbageConfig.saveNotCleanList(manager.context, unclean);
        GarbageConfig.saveAccNotClean(manager.context, accNunclean);
        // A stopped run with leftovers ends here, without the total-time report or state 4.
        if(manager.disposing && (unclean.size() != 0 || accNunclean.size() != 0)) {
            return;
        }

        manager.statistics.reportCleanTime(System.currentTimeMillis() - cleanDuration);
        manager.setCacheState(4);
        manager.saveCacheState();
    }
}
