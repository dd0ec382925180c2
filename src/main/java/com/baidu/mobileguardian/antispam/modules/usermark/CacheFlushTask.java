/*
 * Retry loop for the two static pending mark lists, started by UserMarkManager's constructor. Each
 * run posts a FlushAddTask, a FlushDeleteTask, both or neither, depending on which lists are
 * non-empty.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.TaskScheduler;

/**
 * Periodically retries uploading the cached marks and reschedules itself.
 */
public class CacheFlushTask implements Runnable {
    final UserMarkManager manager;

    public CacheFlushTask(UserMarkManager m) {
        manager = m;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void run() {
        if(UserMarkManager.pendingAddList.size()>0) {
            synchronized (UserMarkManager.pendingAddList) {
                ThreadPools.getInstance().postBkg(new FlushAddTask(this), 4);
            }
        }
        if(UserMarkManager.pendingDeleteList.size()>0) {
            synchronized (UserMarkManager.pendingDeleteList) {
                ThreadPools.getInstance().postBkg(new FlushDeleteTask(this), 4);
            }
        }
        // Rescheduled on every run, with the same 50*1000 delay the constructor uses, even when
        // nothing was posted, so empty lists do not stop the loop.
        TaskScheduler.schedule(this,50*1000l);
    }
}
