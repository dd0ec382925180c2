/*
 * Tracks the binding to the scan service for AVManagerClient: on connect it links the client's
 * death recipient and stores the binder wrapped by ScanTaskManagerStub.asInterface, and on
 * disconnect it unbinds and clears the stored service.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.baidu.bairInject.Hack;

class AvServiceConnection implements ServiceConnection {

    final AVManagerClient client;

    AvServiceConnection(AVManagerClient client) {
        this.client = client;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("AVManagerClient", "service disconnected: " + name);
        client.unbindAVService();
        client.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("AVManagerClient", "service connected: " + name);
        if (client.service == null) {
            try {
                service.linkToDeath(client.deathRecipient, 0);
            } catch (RemoteException ignored) {
            }

            client.service = ScanTaskManagerStub.asInterface(service);
        }
        // The pending-connection flag is cleared on every connect, even when a service was already
        // held.
        client.connecting.set(false);
    }
}
