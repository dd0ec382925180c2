package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;

/**
 * Cancels and drops the scanner held under key, for the flags that have no release task of their
 * own. Expects the key to be registered, as runIfMatch checks.
 */
class ReleaseKeyTask implements Runnable {
    final ScanTaskManager manager;
    final int key;

    ReleaseKeyTask(ScanTaskManager mng, int key) {
        this.manager = mng;
        this.key = key;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        this.manager.tasks.get(Integer.valueOf(key)).task.cancel();
        this.manager.tasks.remove(Integer.valueOf(key));
    }
}
