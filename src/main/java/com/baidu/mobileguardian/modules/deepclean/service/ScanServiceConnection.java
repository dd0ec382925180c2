/*
 * Feeds Binder connection events into a DeepScanMachine. On connect it wraps the binder with
 * TrashRemoteServiceStub.asInterface and sets connected; on disconnect it clears both.
 * waitForConnection polls the connected flag to learn the outcome.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.bairInject.Hack;

class ScanServiceConnection implements ServiceConnection {

    final DeepScanMachine machine;

    ScanServiceConnection(DeepScanMachine machine) {
        this.machine = machine;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // service is assigned before the atomic flag is set, so a thread that reads connected as
        // true also sees the new service reference.
        machine.service = TrashRemoteServiceStub.asInterface(binder);
        machine.connected.set(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        machine.service = null;
        machine.connected.set(false);
    }
}
