/*
 * Removes a task from the manager's shared tasks map by its task key. A key that is not present
 * leaves the map unchanged.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

class ManagerTaskRemover implements TaskManager {
    final TaskManager2 manager;

    ManagerTaskRemover(TaskManager2 manager) {
        super();
        this.manager = manager;
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    @Override
    public void remove(TaskRequest task) {
        manager.tasks.remove(task.getTaskKey());
    }
}
