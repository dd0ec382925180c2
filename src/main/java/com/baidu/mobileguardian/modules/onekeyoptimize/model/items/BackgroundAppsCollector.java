/*
 * Receives process scan results for BackgroundAppsScanItem and appends each kill-suggested process
 * to the list the owner passed in. scanBackgroundApps returns that list as the apps to score and
 * kill, while start and per-process reports are ignored.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;

import java.util.ArrayList;
import java.util.List;

class BackgroundAppsCollector implements ProcessScanCallback {
    final BackgroundAppsScanItem owner;
    /**
     * Raw list shared by reference with the caller and filled in place.
     */
    final ArrayList list;

    BackgroundAppsCollector(BackgroundAppsScanItem owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanCompleted(List<ProcessItem> processInfos) {
        // Only processes flagged isKillSuggested are kept. Nothing here clears the list, so every call
        // adds to it.
        for (ProcessItem processInfo : processInfos) {
            if (processInfo.isKillSuggested) {
                list.add(processInfo);
            }
        }
    }

    @Override
    public void onProcessScanned(ProcessItem processInfo, int current) {
    }
}
