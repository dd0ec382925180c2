/*
 * Runnable that ScanTaskManager posts to its background pool, one per scan item; running it starts
 * that item with the flag true.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.antivirus.scan.item.ScanItem;

class ModuleStartTask implements Runnable {
    final ScanTaskManager manager;
    final ScanItem item;

    ModuleStartTask(ScanTaskManager engine, ScanItem module) {
        manager = engine;
        item = module;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        item.start(true);
    }
}
