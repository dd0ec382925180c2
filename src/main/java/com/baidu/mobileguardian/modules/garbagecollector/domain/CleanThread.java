/*
 * Starts a full scan on its own thread. If machine 0's service connects, the trash scan is
 * started; otherwise the manager is told to stop. In both cases a process scan follows, with
 * manager.processScanCallback receiving its events.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;

class CleanThread extends Thread {
    final GarbageManager manager;

    CleanThread(GarbageManager manager) {
        super();
        this.manager = manager;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    CleanThread(GarbageManager manager, TrashCleanRunnable marker) {
        this(manager);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // isMachineReady connects the machine's service and reports whether that worked; state 1
        // is set before the scan starts.
        if(manager.scanner.isMachineReady(0)) {
            manager.setCacheState(1);
            manager.scanner.startMachine(0);
        }
        else {
            manager.sendEnforceStop();
        }

        manager.appEngine.scanProcesses(true, true, true, true, manager.processScanCallback);
    }
}
