/*
 * Timeout action for one task, looked up by its URL under the owner's lock. If the task is still
 * in the running map, its tag is removed, its state is set to 6 and it is scheduled to run at
 * once. Otherwise, the task is marked out of date if it sits in the done map and dropped from
 * waitingRequests if not, and then its callback is notified. Unless the task is null, it finally
 * removes its own timeoutTasks entry.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class WaitingTaskRunner implements Runnable {
    final RequestManager owner;
    private RequestTask task;
    /**
     * Handle that finishTask passes to TaskScheduler.cancelTask when the task ends first.
     */
    public ScheduledFuture<?> future;

    public WaitingTaskRunner(RequestManager rm, RequestTask task) {
        this.owner = rm;
        this.task = null;
        this.task = task;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        if (task == null) {
            return;
        }
        RequestPool pool = null;
        final RequestManager rm = this.owner;
        RequestTask runing = null;
        String taskTag = task.getUrl();
        HttpNetworkLog.info("taskTag " + taskTag);

        synchronized (rm.lock) {
            pool = rm.tagQueues.get(taskTag);
            if (pool != null) {
                runing = pool.takeRunning(taskTag);
                if (runing != null) {
                    rm.tagQueues.remove(taskTag);
                    HttpNetworkLog.info("request is wait, run now");
                    runing.setState(6);
                    TaskScheduler.getInstance().scheduleOnce(runing, 0L, TimeUnit.MILLISECONDS);
                } else {
                    if (pool.doneMap().get(taskTag) != null) {
                        HttpNetworkLog.info("request is runing, notify it");
                        task.markOutOfDate();
                    } else {
                        HttpNetworkLog.info("request is a auto task, remove it");
                        rm.waitingRequests.remove(taskTag);
                    }

                    // Callback failures are swallowed so the timeoutTasks cleanup below still
                    // runs.
                    try {
                        task.notifyCallback();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Runs outside the lock and even when no pool is mapped to the tag.
        rm.timeoutTasks.remove(taskTag);
    }

}
