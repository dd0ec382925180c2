/*
 * Resets a RemoteBpcChannel when the service connector reports a state change, so the next send or
 * sendText looks the service up again.
 */
package com.baidu.bair.impl.svc.bpc.channel;

import com.baidu.bair.impl.svc.BairStateListener;
import com.baidu.bairInject.Hack;

class DisconnectListener implements BairStateListener {
    final RemoteBpcChannel owner;

    DisconnectListener(RemoteBpcChannel b) {
        this.owner = b;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onChanged() {
        owner.connected = false;
        owner.remoteService = null;
        if (owner.observer != null) {
            // Lets the observer flush once the link has been marked down.
            owner.observer.flush();
        }
    }
}
