/*
 * Handles connectivity broadcasts for ConnectivityMonitor and passes the new network type to each
 * registered listener, but only when it differs from the type stored on the monitor.
 */
package com.baidu.bair.impl.svc.userknrl.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bairInject.Hack;

class ConnectivityReceiver extends BroadcastReceiver {

    final ConnectivityMonitor owner;

    ConnectivityReceiver(ConnectivityMonitor owner) {
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The type is read before the lock is taken, while the comparison and update happen under
        // it, so two broadcasts carrying the same new type notify listeners only once.
        int newType = owner.getNetworkType();

        synchronized (owner.lock) {
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (owner.networkType != newType) {
                    owner.networkType = newType;

                    // Listeners are called from a copy, so a listener can add or remove listeners
                    // inside onNetworkChanged (the lock is reentrant) without disturbing the loop.
                    List<ConnectivityListener> snapshot = new ArrayList<ConnectivityListener>();
                    for (ConnectivityListener item : owner.listeners) {
                        snapshot.add(item);
                    }
                    for (ConnectivityListener item : snapshot) {
                        item.onNetworkChanged(newType);
                    }
                }
            }
        }
    }
}
