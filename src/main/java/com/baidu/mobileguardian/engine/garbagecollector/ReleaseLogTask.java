/*
 * Cancels the scanner stored under key 64 in the manager's task map and drops that entry; the key
 * must be present, which runIfMatch checks first.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;

class ReleaseLogTask implements Runnable {
    final ScanTaskManager manager;

    ReleaseLogTask(ScanTaskManager mng) {
        this.manager = mng;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        this.manager.tasks.get(Integer.valueOf(64)).task.cancel();
        this.manager.tasks.remove(Integer.valueOf(64));
    }
}
