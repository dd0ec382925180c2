/*
 * Scheduled for priority-2 requests. When the delay expires and the request has not been
 * acknowledged, its parcelled form is stored in the cache store, tagged with its id and the
 * current session. State 1 means pending, and 2 means acknowledged or already stored.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Parcel;

import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

class RequestTask implements Runnable {

    private BpcRequest request;
    private int state;
    final RequestDispatcher dispatcher;
    private Object lock;

    public RequestTask(RequestDispatcher dispatcher, BpcRequest request) {
        this.dispatcher = dispatcher;
        this.lock = new Object();
        this.request = request;
        this.state = 1;
        Class<Hack> hackClass = Hack.class;
    }

    public BpcRequest getRequest() {
        return this.request;
    }

    /**
     * Called by ResponseHandler on a final status. Holding lock makes this exclusive with run, so
     * an acknowledged request is never stored.
     */
    public void markSent() {
        synchronized (this.lock) {
            if (1 == this.state) {
                this.state = 2;
            }
        }
    }

    @Override
    public void run() {
        synchronized (this.lock) {
            // Only state 1 does any work, so a second run, or a run after markSent, does nothing.
            switch (state) {
                case 1: {
                    com.baidu.bair.impl.svc.bpc.cache.CacheEntry e = new com.baidu.bair.impl.svc.bpc.cache.CacheEntry();
                    // Serialize request to bytes
                    Parcel p = Parcel.obtain();
                    e.tag = this.request.getId();
                    e.ext = dispatcher.transport.getSessionId();
                    this.request.writeToParcel(p, 0);
                    e.data = p.marshall();
                    dispatcher.sender.insert(e);
                    this.state = 2;
                    LatencyStats.getInstance().recordPrimary(300, 0);
                }
            }
        }
    }
}
