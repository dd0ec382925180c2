/*
 * Waits 80 ms on the thread it runs on, then asks the detector to refresh, which posts another
 * such task and keeps the checking loop going.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

class DelayedCheckTask implements Runnable {
    final AppRunningDetector owner;

    DelayedCheckTask(AppRunningDetector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(80);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        owner.handleMessage(1, null);
    }
}
