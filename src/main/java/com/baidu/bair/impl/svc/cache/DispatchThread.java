/*
 * Background loop that drains the dispatcher's pending queue into the transport. Each sent task
 * moves to the in-flight map, and when a send fails the head is retried after a wait. Between
 * passes the thread blocks on the dispatcher's signal until send or wake releases it.
 */
package com.baidu.bair.impl.svc.cache;

import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

class DispatchThread extends Thread {

    final RequestDispatcher dispatcher;

    DispatchThread(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        Class<Hack> hackClass = Hack.class;
    }

    void dispatchPending() {
        // Skipped during a flush. The flag is checked only on entry, and pendingQueue is re-read
        // on each pass so a swapped queue is picked up.
        if (!dispatcher.flushing) {
            while (!dispatcher.pendingQueue.isEmpty()) {
                RequestTask task = dispatcher.pendingQueue.peek();
                BpcRequest r = task.getRequest();
                // Drop tasks without a request
                if (r == null) {
                    dispatcher.pendingQueue.poll();
                    continue;
                }

                // send request or requeue if failed
                r.setExtra(dispatcher.transport.getSessionId());
                // Track sending timestamp
                r.setSendTime(System.currentTimeMillis());
                String id = dispatcher.transport.sendText(r);
                LatencyStats.getInstance().recordPrimary(200, 0);

                if (id != null) {
                    // Poll task from the pending queue before putting it in flight
                    if (dispatcher.pendingQueue.peek() == task) {
                        dispatcher.pendingQueue.poll();
                    }
                    dispatcher.inFlight.put(r.getId(), task);
                    LatencyStats.getInstance().recordPrimary(200, 3);
                } else {
                    LatencyStats.getInstance().recordPrimary(200, 4);
                }

                if (id == null) {
                    // A failed send leaves the task at the head, so it is retried after at most
                    // 2000 ms.
                    dispatcher.signal.acquireWithTimeout(2000L);
                }
            }
        }
    }

    @Override
    public void run() {
        while (!this.isInterrupted()) {
            try {
                dispatchPending();
            } catch (Exception e) {
                // keep the thread alive
            }
            dispatcher.signal.acquire();
        }
    }
}
