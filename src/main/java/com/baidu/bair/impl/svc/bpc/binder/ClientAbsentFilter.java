/*
 * The predicate BpcRemoteManager gives CacheManager: it is true when the tested string is not the
 * id of a currently registered client.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import com.baidu.bair.impl.svc.cache.StringPredicate;
import com.baidu.bairInject.Hack;

class ClientAbsentFilter implements StringPredicate {
    final BpcRemoteManager owner;

	ClientAbsentFilter(BpcRemoteManager bpcRemoteManager) {
        this.owner = bpcRemoteManager;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean test(String query) {
		return owner.clients.get(query) == null;
	}

}
