/*
 * Moves records from QualityManager's pending queue into the persistent QualityCache on its own
 * thread. It sleeps on the shared lock until QueueListener signals that a record was queued.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.quality.Record;

class EventLoopThread extends Thread {

    final QualityManager manager;

    EventLoopThread(QualityManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            // wait for altering
            synchronized (manager.lock) {
                try {
                    manager.lock.wait();
                } catch (InterruptedException ex) {
                }
            }
            // save records
            while (!manager.pending.isEmpty()) {
                Record record = manager.pending.poll();
                manager.store.put(record);
            }
        }
    }
}
