/*
 * A report record for CounterStats snapshots. mergeWith folds in another record with id 12 by
 * summing, as longs, the decimal string values of the keys both records hold, so "3" and "4" give
 * "7".
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bairInject.Hack;

class CounterReport extends Record {
    final CounterStats owner;
    @Override
    public boolean mergeWith(Record record) {
        // Keys held only by the other record are dropped, and true is returned even when no key
        // matched.
        if (record != null && record.id == 12 ) {
            for (Integer key : record.values.keySet()) {
                if (values.get(key) != null) {
                    long newValue = Long.valueOf(values.get(key))
                            + Long.valueOf(record.values.get(key));
                    values.put(key, String.valueOf(newValue));
                }
            }
            return true;
        }
        return false;
    }

    public CounterReport(CounterStats owner, int id, int secondaryId) {
        super(id, secondaryId);
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }

}
