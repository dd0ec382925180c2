/*
 * Runs callers' Runnables on one of two executors, each fed by an unbounded priority queue of
 * PrioritizedTask wrappers stamped with their post time. The ui pool's thread count comes from the
 * CPU count, the bkg pool starts with one thread, and resizePools can enlarge both. Because the
 * queues are unbounded, each executor never grows past its core size.
 */
package com.baidu.mobileguardian.common.executor;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    private ThreadPoolExecutor uiPool;
    private ThreadPoolExecutor bkgPool;

    /**
     * Holder calls this with a null marker; it only delegates to the private constructor.
     */
    ThreadPools(SyntheticMarker marker) {
        this();
    }

    public static ThreadPools getInstance() {
        return Holder.instance;
    }

    private ThreadPools() {
        int bkgSize = defaultPoolSize();

        uiPool = new ThreadPoolExecutor(bkgSize, bkgSize, 1, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new PoolThreadFactory(true));
        // One bkg thread runs background posts one at a time, in priority order, until
        // resizePools.
        bkgPool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), new PoolThreadFactory(false));
    }

    private int defaultPoolSize() {
        int n = Runtime.getRuntime().availableProcessors();
        // Example: 8 processors give 4 threads; 2 or 3 give the floor of 2.
        return Math.max(2, n / 2);
    }

    public void resizePools() {
        int n = Runtime.getRuntime().availableProcessors();
        // Example: 16 processors give 8; anything below 8 gives the floor of 4.
        int uiSize = Math.max(4, n/2);
        // The pools only grow here, so the maximum is raised before the core size.
        uiPool.setMaximumPoolSize(uiSize);
        uiPool.setCorePoolSize(uiSize);

        int bkgSize = Math.max(4, n/2);
        bkgPool.setMaximumPoolSize(bkgSize);
        bkgPool.setCorePoolSize(bkgSize);
    }

    public void postUi(final Runnable r) {
        PrioritizedTask t = new PrioritizedTask(r, true);
        // The wall-clock stamp breaks priority ties; posts in the same millisecond compare equal
        // and their order is then not fixed.
        t.setEnqueueTime(System.currentTimeMillis());
        uiPool.execute(t);
    }

    public void postUi(final Runnable r, int priority) {
        PrioritizedTask t = new PrioritizedTask(r, true, priority);
        t.setEnqueueTime(System.currentTimeMillis());
        uiPool.execute(t);
    }

    public void postBkg(final Runnable r) {
        PrioritizedTask t = new PrioritizedTask(r, false);
        t.setEnqueueTime(System.currentTimeMillis());
        bkgPool.execute(t);
    }

    public void postBkg(final Runnable r, int priority) {
        PrioritizedTask t = new PrioritizedTask(r, false, priority);
        t.setEnqueueTime(System.currentTimeMillis());
        bkgPool.execute(t);
    }
}
