/*
 * Runnable that, when the scheduler fires it, marks a task whose status is 0, 1, 2 or 3 as status
 * 6, sets its task info type to 6 and hands it to the dispatcher's resume queue. A task in any
 * other status is left alone. attachFuture keeps only the first future, and cancelFuture cancels
 * that future through Scheduler.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;

public class ExpiryTask implements Runnable {

    private ScheduledFuture<?> future;
    private TaskDispatcher queue;
    private TaskRequest task;


    public ExpiryTask(TaskRequest task, TaskDispatcher queue) {
        super();
        this.queue = queue;
        this.task = task;
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    public synchronized boolean attachFuture(ScheduledFuture<?> f) {
        if (this.future == null) {
            this.future = f;
            return true;
        }
        return false;
    }

    /**
     * The future field is kept after cancelling, so a later attachFuture still returns false.
     */
    public synchronized  boolean cancelFuture() {
        if (this.future != null) {
            Scheduler.getInstance().cancelTask(this.future);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        if (task.getStatus() == 0
                || task.getStatus() == 1
                || task.getStatus() == 3
                || task.getStatus() == 2) {
            //设置任务状态到完成，执行callback完成动作
            task.getTaskInfo().setType(6);
            task.setStatus(6);
            queue.addToResumeQueue(task);
        }
    }
}
