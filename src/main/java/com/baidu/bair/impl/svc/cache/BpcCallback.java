/*
 * Receives requests pushed to a channel, as ChannelCallback forwards them.
 */
package com.baidu.bair.impl.svc.cache;

public interface BpcCallback {
    void onRequest(BpcRequest req);
}
