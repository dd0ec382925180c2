/*
 * Runnable that each ScanTaskHolder builds as its cancelRunnable, bound to that holder; running it
 * calls resume() on the holder's BaseScanner, on whatever thread runs it.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;

class CancelScanRunnable implements Runnable {
    final ScanTaskManager manager;
    final ScanTaskHolder scanTask;

    CancelScanRunnable(ScanTaskHolder taskHolder, ScanTaskManager mng) {
        this.scanTask = taskHolder;
        this.manager = mng;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        this.scanTask.task.resume();
    }
}
