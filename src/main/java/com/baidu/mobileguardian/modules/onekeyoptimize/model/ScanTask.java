/*
 * Runs one item's scan, then increments the manager's shared done counter and asks the manager
 * whether every item has now finished.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model;

import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.ScanItem;

class ScanTask implements Runnable {
    final ScanItem item;
    final OneKeyOptimizeManager manager;

    ScanTask(OneKeyOptimizeManager manager, ScanItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void run() {
        item.scan();
        manager.doneCount.incrementAndGet();
        manager.checkIfAllJobDone(manager.doneCount);
    }

}
