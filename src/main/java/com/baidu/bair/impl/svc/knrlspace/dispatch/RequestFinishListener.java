package com.baidu.bair.impl.svc.knrlspace.dispatch;

/**
 * Queues a finished request for clearing by the dispatcher thread.
 */
interface RequestFinishListener extends TaskManager {
    void enqueueForClear(TaskRequest request);

    @Override
    default void remove(TaskRequest task) {
        enqueueForClear(task);
    }
}
