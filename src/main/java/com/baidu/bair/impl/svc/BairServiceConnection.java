/*
 * ServiceConnection callbacks that write straight into BairServiceConnector's shared fields. On
 * connect, it links the connector's death recipient, stores the binder wrapped as IBairService
 * under the connector's lock, and clears the binding flag. On disconnect, it unlinks, clears
 * service and bairCore, clears the flag and unbinds itself.
 */
package com.baidu.bair.impl.svc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class BairServiceConnection implements ServiceConnection {
    final BairServiceConnector outer;

    BairServiceConnection(BairServiceConnector connector) {
        this.outer = connector;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // A RemoteException means the remote binder is already dead; it is ignored and the
            // binder is still stored.
            service.linkToDeath(outer.deathRecipient, 0);
        } catch (RemoteException e) {
        }

        synchronized (outer.lock) {
            outer.service = BairServiceStub.asInterface(service);
            if (outer.service == null) {
            }
        }
        // Cleared only after service is set, so a later startAndBind may issue a fresh bind.
        outer.binding.set(false);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (outer.lock) {
            if (outer.service != null) {
                try {
                    outer.service.asBinder().unlinkToDeath(outer.deathRecipient, 0);
                } catch (Exception e) {
                }
            }
            outer.service = null;
        }
        outer.bairCore = null;
        outer.binding.set(false);
        try {
            outer.context.unbindService(this);
        } catch (Exception e) {
        }
    }
}
