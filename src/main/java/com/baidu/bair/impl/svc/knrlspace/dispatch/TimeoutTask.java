/*
 * Runnable that TimeoutRegistry schedules with the task's start delay. When it fires, a task whose
 * status is still 0 goes to the dispatcher's start queue, and a task in any other status is left
 * alone. attachFuture keeps only the first future, which cancelFuture then cancels through
 * Scheduler.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;

public class TimeoutTask implements Runnable {
    private TaskRequest            task;
    private TaskDispatcher         queue;
    private ScheduledFuture<?> future;

    public TimeoutTask(TaskRequest task, TaskDispatcher queue) {
        super();
        this.task = task;
        this.queue = queue;

        Class<Hack> aClass = Hack.class;
    }

    public synchronized boolean attachFuture(ScheduledFuture<?> f) {
        if (this.future == null) {
            this.future = f;
            return true;
        }
        return false;
    }

    public synchronized  boolean cancelFuture() {
        if (this.future != null) {
            Scheduler.getInstance().cancelTask(this.future);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        // start the task only if it is still waiting
        if (task.getStatus() == 0) {
            queue.addToStartQueue(task);
        }
    }
}
