/*
 * When a registered client's binder dies, removes that client's callback from BpcRemoteManager and
 * passes its id to CacheManager.addPendingKey.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import android.os.IBinder;

import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bairInject.Hack;

class ClientDeathRecipient implements IBinder.DeathRecipient {
    private String clientId;
    final BpcRemoteManager owner;

    public ClientDeathRecipient(BpcRemoteManager bpcRemoteManager, String clientId) {
        this.owner = bpcRemoteManager;
        this.clientId = clientId;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void binderDied() {
        // update clients mapping
        owner.clients.remove(clientId);
        // Runs after the removal, so ClientAbsentFilter already reports this id as absent.
        CacheManager.getInstance().addPendingKey(clientId);
    }
}
