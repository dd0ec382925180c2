/*
 * Runs when the linked service binder dies. It clears the connector's service under its lock and
 * the cached bairCore, then notifies state listeners, so the next waitForBairCore binds again.
 */
package com.baidu.bair.impl.svc;

import android.os.IBinder;

import com.baidu.bairInject.Hack;

class ServiceDeathRecipient implements IBinder.DeathRecipient {
    final BairServiceConnector outer;

    ServiceDeathRecipient(BairServiceConnector connector) {
        this.outer = connector;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void binderDied() {
        synchronized (outer.lock) {
            outer.service = null;
        }
        outer.bairCore = null;
        outer.notifyListeners();
    }
}
