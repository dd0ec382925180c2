/*
 * Runs off the caller's thread at module start: clears the manager's stored risks when
 * SystemUtils2 reports the cache invalid, then reloads the manager's in-memory risk list from
 * storage.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.SystemUtils2;

class PrepareScanThread extends Thread {

    final ScanTaskManager manager;

    PrepareScanThread(ScanTaskManager manager) {
        this.manager = manager;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        if (!SystemUtils2.isCacheValid(manager.context)) {
            manager.clearCache();
        }
        manager.loadCache();
    }
}
