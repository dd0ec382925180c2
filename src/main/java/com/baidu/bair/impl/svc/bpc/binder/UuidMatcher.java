/*
 * The predicate BpcSession gives CacheManager: it is true only for a string equal to that
 * session's id, and a null query throws NullPointerException.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import com.baidu.bair.impl.svc.cache.StringPredicate;
import com.baidu.bairInject.Hack;

class UuidMatcher implements StringPredicate {
    final BpcSession owner;

    UuidMatcher(BpcSession bpcSession) {
        this.owner = bpcSession;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean test(String query) {
        return query.equals(this.owner.sessionId);
    }
}
