/*
 * An in-process session with its own random id that talks to CacheManager directly. The first
 * process or handleRequest call initializes BpcManager from ServiceFramework's context, config and
 * runtime. It then adds a UuidMatcher filter and registers the current listener under the session
 * id. After that, calls only query or submit. setListener must be called before the first request,
 * because the listener object is passed to register only at setup.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.cache.StringPredicate;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.UUID;

public class BpcSession {
    String sessionId = UUID.randomUUID().toString();
    private StringPredicate filter = new UuidMatcher(this);
    /**
     * Zero until the first request has run setup; each setup pass increments it.
     */
    private int initCount;
    /**
     * Read only during setup, so a listener set afterwards is not the one passed to register.
     */
    private BpcCallback listener;

    public BpcSession() {
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public synchronized void setListener(BpcCallback r) {
        listener = r;
        com.baidu.bair.impl.svc.bpc.stats.LatencyStats.getInstance().recordSecondary(900, 0);
    }

    public BpcRequest process(BpcRequest request) {
        if (initCount == 0) {
            synchronized(BpcSession.class) {
                ++initCount;
                com.baidu.bair.impl.svc.cache.BpcManager.getInstance().initialize(
                        ServiceFramework.getInstance().getContext(),
                        ServiceFramework.getInstance().getConfig(),
                        ServiceFramework.getInstance().getRuntime());
                CacheManager.getInstance().addFilter(this.sessionId, this.filter);
                CacheManager.getInstance().register(
                        ServiceFramework.getInstance().getContext(), this.sessionId, listener);
            }
        }

        // The query goes to the backend as given, without the session id.
        return CacheManager.getInstance().queryBackend(request);
    }

    public String handleRequest(BpcRequest request) {
        if (initCount == 0) {
            synchronized(BpcSession.class) {
                ++initCount;
                com.baidu.bair.impl.svc.cache.BpcManager.getInstance().initialize(
                        ServiceFramework.getInstance().getContext(),
                        ServiceFramework.getInstance().getConfig(),
                        ServiceFramework.getInstance().getRuntime());
                CacheManager.getInstance().addFilter(this.sessionId, this.filter);
                CacheManager.getInstance().register(
                        ServiceFramework.getInstance().getContext(), this.sessionId, listener);
            }
        }

        // Submitted under this session's id, which is the id UuidMatcher accepts.
        return CacheManager.getInstance().submit(this.sessionId, request);
    }
}
