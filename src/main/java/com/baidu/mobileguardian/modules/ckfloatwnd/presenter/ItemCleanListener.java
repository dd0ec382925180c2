/*
 * Kill progress listener for KillTask that counts down the remaining processes and forwards each
 * kill to the task's callback.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessKillCallback;

class ItemCleanListener implements ProcessKillCallback {
    int remaining;
    final KillTask task;

    ItemCleanListener(KillTask task) {
        this.task = task;
        // Taken once at construction, so KillTask creates this listener after the scan. With 3
        // items, the callbacks report 2, then 1, then 0.
        remaining = task.items.size();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onKilled(ProcessItem procItem) {
        remaining--;
        if(task.callback.get() != null) {
            task.callback.get().onItemCleaned(task.totalSize, remaining, task.threadId);
        }
    }
}
