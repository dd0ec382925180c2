/*
 * Acts as the kill callback that BackgroundAppsScanItem hands to killProcesses; it keeps its owner
 * but ignores each kill report.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessKillCallback;

class BackgroundAppsCallback implements ProcessKillCallback {
    final BackgroundAppsScanItem owner;

    BackgroundAppsCallback(BackgroundAppsScanItem owner) {
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onKilled(ProcessItem processInfo) {
    }
}
