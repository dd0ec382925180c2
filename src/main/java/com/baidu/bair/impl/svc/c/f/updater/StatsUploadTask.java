/*
 * Record that carries a snapshot of event counts, mapping event id to count string, from
 * StatsCounter.reportCounts to RecordDispatcher. mergeWith folds another id-9 record's counts into
 * this one.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bairInject.Hack;

class StatsUploadTask extends Record {
    
    final StatsCounter stats;

    @Override
    public boolean mergeWith(Record source) {
        boolean handled = false;
        
        if (source != null) {
            if (source.id == 9) {
                for (Integer key : source.values.keySet()) {
                    String originValue = values.get(key);
                    
                    if (originValue != null) {
                        long originCount = Long.valueOf(originValue).longValue();
                        long sourceCount = Long.valueOf(source.values.get(key)).longValue();
                        String newCount = String.valueOf(originCount + sourceCount);
                        
                        values.put(key, newCount);
                    }
                }
                handled = true;
            }
        }
        
        return handled;
    }

    public StatsUploadTask(StatsCounter owner, int type, int secondaryId) {
        super(type, secondaryId);
        stats = owner;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }
}
