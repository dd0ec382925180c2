/*
 * Runs QualityManager.init on a scheduler thread; retain queues it only on the first call.
 */
package com.baidu.bair.impl.quality;

class InitTask implements Runnable {

    final QualityManager manager;

    InitTask(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.init();
    }
}
