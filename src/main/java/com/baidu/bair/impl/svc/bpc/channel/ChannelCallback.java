/*
 * Receives calls from the remote service for a RemoteBpcChannel: incoming requests go to the
 * channel's current callback, and metrics reports are ignored.
 */
package com.baidu.bair.impl.svc.bpc.channel;

import com.baidu.bair.impl.svc.cache.AidlChannelCallbackStub;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bairInject.Hack;

class ChannelCallback extends AidlChannelCallbackStub {
    final RemoteBpcChannel owner;

    ChannelCallback(RemoteBpcChannel b) {
        this.owner = b;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void deliverRequest(BpcRequest request) {
        // A request that arrives before setCallback has been called is dropped.
        if (owner.callback != null) {
            owner.callback.onRequest(request);
        }
    }

    @Override
    public void reportMetrics(int status, long ts, boolean render, float kbps,
            double latitude, String remark) {
    }
}
