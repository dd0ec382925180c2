/*
 * Lazily created singleton around a ScheduledThreadPoolExecutor with one core thread, so delayed
 * runnables run one after another, never in parallel.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton single-threaded scheduler for delayed tasks.
 */
public class Scheduler {
    private ScheduledThreadPoolExecutor executor;
    private static Scheduler            instance;

    private Scheduler(){
        super();

        executor = new ScheduledThreadPoolExecutor(1);

        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    public static Scheduler getInstance(){
        if (instance == null) {
            synchronized (Scheduler.class) {
                if (instance == null) {
                    instance = new Scheduler();
                }
            }
        }
        return instance;
    }

    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return executor.schedule(command, delay, unit);
    }

    /**
     * A null future is ignored. cancel(true) may interrupt a run in progress, and remove drops the
     * cancelled entry from the executor's queue; the cast works because futures from this executor
     * are also Runnable.
     */
    public void cancelTask(ScheduledFuture<?> future) {
        if (future != null) {
            future.cancel(true);
            executor.remove((Runnable)future);
        }
    }
}
