/*
 * Wraps a Runnable so that a pool backed by a PriorityBlockingQueue runs lower priority numbers
 * first, then earlier enqueue times; running it lowers the worker thread to background priority.
 */
package com.baidu.mobileguardian.common.executor;

import android.os.Process;
import android.os.SystemClock;

public class PrioritizedTask implements Comparable, Runnable {
    private Runnable task = null;
    private boolean ui;

    private long enqueueTime;
    /**
     * Default used by the two-argument constructor; smaller values leave the queue sooner.
     */
    private int priority = 5;

    public PrioritizedTask(final Runnable r, boolean isUi) {
        task = r;
        ui = isUi;
        init();
    }

    public PrioritizedTask(Runnable r, boolean isUi, int prio) {
        task = r;
        priority = prio;
        ui = isUi;
        init();
    }

    private void init() {
    }

    public void setEnqueueTime(long time) {
        enqueueTime = time;
    }

    @Override
    public int compareTo(Object another) {
        // Every task ThreadPools queues is a PrioritizedTask, so the cast holds there.
        return comparePriority((PrioritizedTask) another);
    }

    @Override
    public void run() {
        // This sets the pool thread's own priority, so it stays in force for later tasks on that
        // thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        long startTime = SystemClock.elapsedRealtime();
        task.run();
        long elapsed = SystemClock.elapsedRealtime() - startTime;

        task = null;
    }

    /**
     * Example: priority 3 sorts before 5; with equal priorities, enqueue time 1000 sorts before
     * 2000; equal in both gives 0.
     */
    public int comparePriority(PrioritizedTask another) {
        if (priority < another.priority) {
            return -1;
        } else if (priority > another.priority) {
            return 1;
        } else if (enqueueTime < another.enqueueTime) {
            return -1;
        } else if (enqueueTime > another.enqueueTime) {
            return 1;
        } else {
            return 0;
        }
    }
}
