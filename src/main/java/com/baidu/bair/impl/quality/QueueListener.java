/*
 * Acts as the sink for collected records: it queues each record for EventLoopThread and then wakes
 * that thread.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bair.impl.svc.quality.RecordSink;

class QueueListener implements RecordSink {

    final QualityManager manager;

    QueueListener(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Record obj) {
        // Queued before the notify, so the woken thread finds the record already present.
        manager.pending.add(obj);
        synchronized (manager.lock) {
            // notify must run while holding the monitor, otherwise Java throws
            // IllegalMonitorStateException.
            manager.lock.notify();
        }
    }
}
