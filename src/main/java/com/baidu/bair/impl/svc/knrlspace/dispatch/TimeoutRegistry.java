package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * it holds all timeout tasks.
 */
public class TimeoutRegistry {
    /**
     * Keyed by task key. Entries are never removed here, so a key stays registered after
     * unregister and register keeps refusing it.
     */
    private Map<String, TimeoutTask> timeouts;
    private CallbackDispatcher       parent;
    private TaskDispatcher           queue;

    public TimeoutRegistry(CallbackDispatcher parent, TaskDispatcher queue) {
        super();

        this.parent = parent;
        this.queue = queue;
        this.timeouts = new HashMap<String, TimeoutTask>();

        Class<Hack> aClass = Hack.class;
    }

    /**
     * register a download task to timeout queue
     * 
     * @return false if the task is already registered
     */
    public synchronized boolean register(TaskRequest taskRequest) {
        if (timeouts.get(taskRequest.getTaskKey()) != null) {
            return false;
        }
        TimeoutTask task = new TimeoutTask(taskRequest, queue);
        timeouts.put(taskRequest.getTaskKey(), task);
        // getInfo().getMaxCacheSize() is the start delay in milliseconds. A zero or negative value runs as soon
        // as the scheduler thread is free.
        ScheduledFuture<?> f = Scheduler.getInstance().schedule(task,
                taskRequest.getInfo().getMaxCacheSize(),
                TimeUnit.MILLISECONDS);

        task.attachFuture(f);
        return true;
    }

    public synchronized boolean contains(TaskRequest taskRequest) {
        return (timeouts.get(taskRequest.getTaskKey()) != null);
    }

    /**
     * A delayed request that is cancelled or expired before its start: the pending start is
     * cancelled and its listener is told its state. The key stays in the map.
     *
     * @return false if the task is not registered
     */
    public synchronized boolean resume(TaskRequest taskRequest) {
        TimeoutTask tt = timeouts.get(taskRequest.getTaskKey());
        if (tt == null) {
            return false;
        }
        tt.cancelFuture();
        parent.dispatch(taskRequest);
        return true;
    }

    /**
     * 取消超时任务，但不从超时队列中移除
     * 
     * @return false if the task is not registered
     */
    public synchronized boolean unregister(TaskRequest taskRequest) {
        // Cancels the pending start and hands the task to the resume queue instead. The key stays
        // in the map.
        TimeoutTask tt = timeouts.get(taskRequest.getTaskKey());
        if (tt == null) {
            return false;
        }
        tt.cancelFuture();
        queue.addToResumeQueue(taskRequest);
        return true;
    }
}
