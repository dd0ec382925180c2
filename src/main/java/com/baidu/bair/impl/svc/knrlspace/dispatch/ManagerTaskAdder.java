/*
 * Puts a task into the manager's shared tasks map under its task key. If that key is already
 * present it returns false and replaces nothing.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

class ManagerTaskAdder implements TaskAdder {

    final TaskManager2 manager;


    ManagerTaskAdder(TaskManager2 manager) {
        super();
        this.manager = manager;
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    @Override
    public boolean add(final TaskRequest task) {
        if (manager.tasks.get(task.getTaskKey()) != null) {
            return false;
        }
        manager.tasks.put(task.getTaskKey(), task);
        return true;
    }
}
