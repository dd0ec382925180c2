/*
 * Restores a saved earlier scan into the manager from GarbageConfig without rescanning. Each
 * stored list is read by its type/subtype pair (2/15, 1/-1, 2/16, 64/5, 64/0, 64/3, 64/4, plus the
 * process result) and passed to its parse method with false as the second argument. The first
 * three load unconditionally. The rest load in stages, each gated on manager.scanning still being
 * false, so a scan that starts meanwhile stops the restore part-way.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;

class MachineStartRunnable implements Runnable {
    final GarbageManager manager;

    MachineStartRunnable(GarbageManager manager) {
        super();
        this.manager = manager;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.parseAppTrashes(GarbageConfig.getTrashList(manager.context, 2, 15), false);
        manager.parseCacheTrashes(GarbageConfig.getTrashList(manager.context, 1, -1), false);
        manager.parseUninstallTrashes(GarbageConfig.getTrashList(manager.context, 2, 16), false);
        // From here, scanning is checked again before each later stage.
        if(!manager.scanning) {
            manager.parseUnusedApks(GarbageConfig.getTrashList(manager.context, 64, 5), false);
            manager.parseSystemTrashes(GarbageConfig.getTrashList(manager.context, 64, 0), false);
            if(!manager.scanning) {
                manager.parseSystemTrashes(GarbageConfig.getTrashList(manager.context, 64, 3), false);
                manager.parseSystemTrashes(GarbageConfig.getTrashList(manager.context, 64, 4), false);
                if(!manager.scanning) {
                    manager.parseAccTrashes(GarbageConfig.getAccScanResult(manager.context), false);
                }
            }
        }
    }
}
