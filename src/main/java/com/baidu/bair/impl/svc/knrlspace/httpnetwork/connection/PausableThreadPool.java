/*
 * Thread pool whose workers hold each task back while the paused flag is set, waiting on a
 * condition of pauseLock. After each task finishes, the worker hands it to the owner's
 * pendingRequests and releases the owner's pool. That release wakes the dispatcher thread to drain
 * the finished task.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class PausableThreadPool extends ThreadPoolExecutor {
    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumeCondition = pauseLock.newCondition();
    final RequestManager owner;

    public PausableThreadPool(RequestManager rm, int corePoolSize, int maximumPoolSize, long keepAliveTime,
                              TimeUnit unit,
                              BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        owner = rm;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            // Looping on the flag rather than waiting once keeps a spurious wakeup from letting a
            // task run while still paused.
            while (paused) {
                resumeCondition.await();
            }
        } catch (InterruptedException ie) {
            // The wait is abandoned, and the worker's interrupt status is restored so the task can
            // still see it.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Every Runnable given to this pool must be a RequestTask; any other type throws
        // ClassCastException here.
        RequestTask task = (RequestTask) r;
        owner.pendingRequests.add(task);
        owner.pool.release();
    }

}
