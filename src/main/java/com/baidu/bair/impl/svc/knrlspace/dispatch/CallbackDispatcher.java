/*
 * Runs request callbacks one at a time on a background thread. dispatch syncs the request's status
 * through the TaskManager, wraps the request in a TaskRunner carrying the shared finish listener,
 * queues it and notifies, all under the queue's lock. The CallbackWorker thread drains the queue
 * and waits on that same lock when the queue is empty. start and stop set the running flag and
 * start or interrupt the worker.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.impl.svc.knrlspace.db.TaskManager;
import com.baidu.bairInject.Hack;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 在后台线程中依次执行请求的回调
 */
public class CallbackDispatcher {
    /**
     * Package-visible so CallbackWorker can poll it and wait on it; its monitor pairs dispatch's
     * notify with the worker's wait.
     */
    Queue<TaskRunner> queue;
    private AtomicBoolean running;
    private CallbackWorker worker;
    private RequestFinishListener callback;
    private TaskManager registry;

    public CallbackDispatcher(RequestFinishListener callback,
                              TaskManager taskManager) {
        this.callback = callback;
        registry = taskManager;
        running = new AtomicBoolean();
        queue = new ConcurrentLinkedQueue<TaskRunner>();
        worker = new CallbackWorker(this, null);
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    public void dispatch(TaskRequest request) {
        synchronized (queue) {
            registry.syncTaskStatus(request);
            TaskRunner releasable = new TaskRunner(request);
            releasable.setCallback(callback);
            queue.add(releasable);
            queue.notify();
        }
    }

    public boolean start() {
        boolean result;
        // A second start while running returns false and leaves the current worker alone.
        if (running.get()) {
            result = false;
        } else {
            // A Thread may be started only once, so a fresh worker is created for each start.
            worker = new CallbackWorker(this, null);
            worker.start();
            running.set(true);
            Logger.info((new StringBuilder()).append(
                    "callback work thread start").toString());
            result = true;
        }
        return result;
    }

    public boolean stop() {
        boolean result = false;
        if (running.get()) {
            // The worker checks the flag only before each drain, so it finishes the runners it is
            // already draining before it exits.
            worker.interrupt();
            running.set(false);
            Logger.info((new StringBuilder()).append(
                    "callback work thread stop").toString());
            result = true;
        }

        return result;
    }
}
