/*
 * Posted from the service's onDestroy so that stopSelfProcess runs afterwards on the handler's
 * thread, after destruction has returned.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.remoteservice;

import com.baidu.bairInject.Hack;

class StopSelfRunnable implements Runnable {

    final GarbageCollectService mService;

    StopSelfRunnable(GarbageCollectService service) {
        mService = service;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mService.stopSelfProcess();
    }
}
