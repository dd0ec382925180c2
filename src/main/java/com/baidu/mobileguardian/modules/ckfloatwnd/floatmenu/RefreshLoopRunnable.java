/*
 * Closes the refresh loop: when run, it calls startRefresh on the owner, which posts a new
 * MemoryRefreshRunnable.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

class RefreshLoopRunnable implements Runnable {
    final MemoryRefreshRunnable task;

    RefreshLoopRunnable(MemoryRefreshRunnable parentRunnable) {
        task = parentRunnable;
    }

    @Override
    public void run() {
        task.owner.startRefresh();
    }
}
