/*
 * Finish listener that hands a request to the TaskDispatcher for clearing. It adds the request to
 * that dispatcher's deleteQueue, then releases wakeSignal, which the log line says activates the
 * work thread.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

class ClearQueueListener implements RequestFinishListener {
    final TaskDispatcher taskManager;

    ClearQueueListener(TaskDispatcher taskmanager) {
        taskManager = taskmanager;
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    @Override
    public void enqueueForClear(TaskRequest request) {
        taskManager.deleteQueue.add(request);
        taskManager.wakeSignal.release();
        Logger.info((new StringBuilder()).append(
                "put in clear queue to clear and active work thread ").append(
                request.getTaskKey()).toString());
    }
}
