package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bairInject.Hack;

/**
 * TaskRunner dispatches the status change of a task through its {@link DownloadCallback}.
 */
public class TaskRunner implements Runnable {
    /**
     * Removes the task from its owner after a final callback. It must be set before run() sees
     * status 4, 5 or 6, because it is used there without a null check.
     */
    private TaskManager callback;
    private TaskRequest  task;

    public TaskRunner(TaskRequest task) {
        super();
        this.task = task;
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    public void setCallback(TaskManager callback) {
        this.callback = callback;
    }

    /**
     * tryDispatch task to its {@link DownloadCallback} according to status change
     * 
     * @return whether onStart was dispatched
     */
    private boolean tryDispatch(TaskRequest taskRequest) {
        // The paused flag marks that onStart was delivered, so onStart fires at most once per
        // task. Only status 1 triggers it here.
        if (taskRequest.isPaused()) {
            return false;
        }

        switch (taskRequest.getStatus()) {
        case 1: // started
            taskRequest.getListener().onStart(taskRequest.getProgress());
            taskRequest.setPaused(true);
            return true;
        default:
            break;
        }

        return false;
    }

    @Override
    public void run() {
        if (task == null) {
            return;
        }

        // Locks on the task so that two runners for the same task never deliver callbacks at the
        // same time.
        synchronized (task) {
            // listener should not be null
            if (task.getListener() == null) {
                return;
            }

            // skip final callbacks if the task was already finished
            if (!task.isSkipped()) {
                // try to callback its listener first
                switch (task.getStatus()) {
                // Each final state follows the same order: cancel the pending timer, deliver
                // onStart if needed, deliver the final callback, mark the task skipped so it never
                // repeats, then drop it from the owner.
                case 6: // failed
                    task.getGroup().cancelFuture();
                    tryDispatch(task);// callback onStart if not called before
                    task.getListener().onFailed(task.getProgress());
                    task.setSkipped(true);
                    callback.remove(task);
                    return;
                case 5: // succeeded
                    task.getGroup().cancelFuture();
                    tryDispatch(task);// callback onStart if not called before
                    task.getListener().onSuccess(task.getProgress());
                    task.setSkipped(true);
                    callback.remove(task);
                    return;
                case 4: // cancelled
                    task.getGroup().cancelFuture();
                    tryDispatch(task);// callback onStart if not called before
                    task.getListener().onCancel(task.getProgress());
                    task.setSkipped(true);
                    callback.remove(task);
                    return;
                case 2: // paused
                    tryDispatch(task);// callback onStart if not called before
                    task.getListener().onPause(task.getProgress());
                    // Dropping the listener makes later runs return at the null check until resume
                    // supplies a new one.
                    task.setListener(null);
                    return;
                }
            }

            // callback task status change
            if (!tryDispatch(task)) {
                // Status 3 gets onResume whenever onStart was not delivered on this pass.
                switch (task.getStatus()) {
                case 3: // resumed
                    tryDispatch(task);// callback onStart if not called before
                    task.getListener().onResume(task.getProgress());
                    break;
                }
            }
        }
    }
}
