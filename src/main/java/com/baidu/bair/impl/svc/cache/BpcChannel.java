/*
 * Contract shared by DirectBpcChannel and RemoteBpcChannel for connecting, sending requests and
 * receiving callbacks.
 */
package com.baidu.bair.impl.svc.cache;

public interface BpcChannel {
    BpcRequest send(BpcRequest req);

    String getSessionId();

    void setObserver(QueueListener observer);

    void setCallback(BpcCallback handler);

    String sendText(BpcRequest req);

    void connect();
}
