/*
 * Serves BpcChannel calls within the same process by passing each request straight to a
 * BpcSession, with no connection step beyond handing over the callback.
 */
package com.baidu.bair.impl.svc.bpc.channel;

import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcChannel;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.QueueListener;
import com.baidu.bair.impl.svc.bpc.binder.BpcSession;
import com.baidu.bairInject.Hack;

import java.util.UUID;

public class DirectBpcChannel implements BpcChannel {
    private BpcCallback callback;
    private BpcSession transport = new BpcSession();
    /**
     * A new random id for each channel instance.
     */
    private String sessionId = UUID.randomUUID().toString();

    public DirectBpcChannel() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public BpcRequest send(BpcRequest req) {
        return transport.process(req);
    }

    @Override
    public String sendText(BpcRequest req) {
        return transport.handleRequest(req);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    /**
     * No queue exists here to drive, so the observer is discarded.
     */
    @Override
    public void setObserver(QueueListener observer) {
        // Do nothing
    }

    @Override
    public void setCallback(BpcCallback cb) {
        // Only stored here; the session receives it when connect() runs, so set the callback
        // first.
        this.callback = cb;
    }

    @Override
    public void connect() {
        transport.setListener(callback);
    }
}
