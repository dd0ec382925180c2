/*
 * The listener BpcRemoteManager registers with CacheManager: it delivers each request to the
 * client callback whose id equals the request's extra.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import android.os.RemoteException;

import com.baidu.bair.impl.svc.cache.AidlChannelCallback;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bairInject.Hack;

class RequestForwarder implements BpcCallback {
    final BpcRemoteManager owner;

    RequestForwarder(BpcRemoteManager bpcRemoteManager) {
        this.owner = bpcRemoteManager;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
	@Override
	public void onRequest(BpcRequest r) {
		AidlChannelCallback b =  owner.clients.get(r.getExtra());
		// A request whose extra names no registered client, because the client never registered or
		// has died, is dropped.
		if (b != null) {
			try {
				b.deliverRequest(r);
			} catch (RemoteException e) {
				// delivery failures are ignored
			}
		}
	}
}
