package com.baidu.bair.impl.svc.knrlspace.dispatch;

/**
 * Registers a new request with its owner; false when the key is taken.
 */
interface TaskAdder {
    boolean add(TaskRequest task);
}
