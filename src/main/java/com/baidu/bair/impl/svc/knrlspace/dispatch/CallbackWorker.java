package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

/**
 * Runs queued callbacks one at a time on a single background thread.
 */
class CallbackWorker extends Thread {
    final CallbackDispatcher dispatcher;

    private CallbackWorker(CallbackDispatcher callBackQueue) {
        dispatcher = callBackQueue;
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    CallbackWorker(CallbackDispatcher callBackQueue, WorkerTag tag) {
        this(callBackQueue);
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    @Override
    public void run() {
        do {
            // Checked once per pass, so a stop takes effect after the current drain.
            if (isInterrupted()) {
                break;
            }
            TaskRunner releasable;
            // Empties the queue before waiting. An exception from one callback is logged and does
            // not stop the worker.
            while (dispatcher.queue.size() > 0) {
                releasable = dispatcher.queue.poll();
                try {
                    releasable.run();
                } catch (Exception exception) {
                    Logger.info(new StringBuilder("callback exception ").append(
                            exception.toString()).toString());
                }
            }
            synchronized (dispatcher.queue) {
                try {
                    // Sleeps until dispatch notifies or the thread is interrupted. Checked under the
                    // lock that dispatch holds, so a callback queued since the drain is not missed.
                    if (dispatcher.queue.isEmpty()) {
                        dispatcher.queue.wait();
                    }
                } catch (InterruptedException ignored) {
                    // restore the flag so the loop sees the stop request
                    interrupt();
                }
            }
        } while (true);
    }
}
