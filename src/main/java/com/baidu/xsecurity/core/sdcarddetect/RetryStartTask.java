/*
 * Runnable posted by WaitForObserversTask after its delay; it calls onStorageReady on that task's
 * monitor once, without checking storage again.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import com.baidu.bairInject.Hack;

class RetryStartTask implements Runnable {
    final WaitForObserversTask task;

    RetryStartTask(WaitForObserversTask task) {
        this.task = task;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        task.monitor.onStorageReady();
    }
}
