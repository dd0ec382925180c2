/*
 * Transport callback that retires in-flight requests. A reply with status 1, 2 or 3 removes its
 * task from inFlight, marks it sent so a scheduled RequestTask will not persist it, and stamps the
 * finish time on the original.
 */
package com.baidu.bair.impl.svc.cache;

import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

    class ResponseHandler implements BpcCallback {

        final RequestDispatcher dispatcher;

        ResponseHandler(RequestDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public void onRequest(BpcRequest request) {
            // Map relationship via string ID
            RequestTask task = dispatcher.inFlight.get(request.getId());
            // Replies with unknown ids are dropped without calling any callback.
            if (task != null) {
                BpcRequest original = task.getRequest();

                switch (request.getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                        dispatcher.inFlight.remove(request.getId());
                        task.markSent();
                        task.getRequest().setFinishTime(System.currentTimeMillis());
                        LatencyStats.getInstance().recordPrimary(200, 3);
                        LatencyStats.getInstance().flushPrimary();
                }

                // The original's callback is used because parcelled replies carry none. It runs
                // for every status, including non-final ones that stay in flight.
                if (original.getCallback() != null) {
                    original.getCallback().onRequest(request);
                }
            }
        }

    }
