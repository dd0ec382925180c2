/*
 * Cancels the scanner stored under key 131072 in the manager's task map and drops that entry; the
 * key must be present, which runIfMatch checks first.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;

class ReleaseDeepCleanTask implements Runnable {
    final ScanTaskManager manager;

    ReleaseDeepCleanTask(ScanTaskManager mng) {
        this.manager = mng;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        this.manager.tasks.get(Integer.valueOf(131072)).task.cancel();
        this.manager.tasks.remove(Integer.valueOf(131072));
    }
}
