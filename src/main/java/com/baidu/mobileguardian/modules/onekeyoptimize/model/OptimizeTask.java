/*
 * Background job posted by optimizeAsync: it sends message 3 to the manager's handler, then runs
 * every item's optimization via runOptimize.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model;

class OptimizeTask implements Runnable {
    final OneKeyOptimizeManager manager;

    OptimizeTask(OneKeyOptimizeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.handler.sendEmptyMessage(3);
        manager.runOptimize();
    }

}
