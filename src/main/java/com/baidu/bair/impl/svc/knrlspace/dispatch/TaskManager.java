package com.baidu.bair.impl.svc.knrlspace.dispatch;

/**
 * Told when a request is finished and can be dropped by its owner.
 */
interface TaskManager {
    void remove(TaskRequest task);
}
