/*
 * Worker loop for AVManager: it blocks on the task queue, runs each task to completion one at a
 * time, and publishes currentTask and scanState through the owner's fields.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import com.baidu.bairInject.Hack;

class ScanThread extends Thread {
    final AVManager owner;

    ScanThread(AVManager owner, String name) {
        super(name);
        this.owner = owner;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        while (owner.running) {
            try {
                owner.currentTask = owner.taskQueue.take();
                owner.scanState = 1;
                owner.currentTask.startScan2();
                owner.currentTask = null;
                owner.scanState = 0;
            } catch (InterruptedException e) {
                // After an interrupt the loop keeps waiting for tasks as long as running stays
                // true.
                owner.scanState = -1;
            }
        }
    }
}
