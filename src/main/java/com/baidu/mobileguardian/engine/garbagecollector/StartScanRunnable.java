/*
 * Runnable built by each ScanTaskHolder as its startRunnable; running it calls scan() on the
 * holder's BaseScanner, on a new Thread or under ParallelTaskRunner.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;

class StartScanRunnable implements Runnable {
    final ScanTaskManager manager;
    final ScanTaskHolder scanTask;

    StartScanRunnable(ScanTaskHolder taskHolder, ScanTaskManager mng) {
        this.scanTask = taskHolder;
        this.manager = mng;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        this.scanTask.task.scan();
    }
}
