/*
 * Pairs one BaseScanner with the runnables that start and resume it, plus a state that
 * ScanTaskManager.runTasks sets before calling execute.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.BaseScanner;

class ScanTaskHolder {
    public Runnable cancelRunnable;
    final ScanTaskManager manager;
    public int state;
    public Runnable startRunnable;
    public BaseScanner task;

    public ScanTaskHolder(ScanTaskManager mng, BaseScanner task) {
        this.manager = mng;
        this.task = task;
        this.startRunnable = new StartScanRunnable(this, mng);
        this.cancelRunnable = new CancelScanRunnable(this, mng);
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * State 2 scans on the calling thread, state 1 starts a new thread on each call, and any other
     * state, including the initial 0, does nothing.
     */
    public void execute() {
        if (this.state == 2) {
            this.task.scan();
        } else if (this.state == 1) {
            new Thread(this.startRunnable).start();
        }
    }
}
