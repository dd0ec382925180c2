/*
 * Holds a Record that StatCounter fills and dispatches, and merges another id-11 record into
 * itself with a rule chosen by key range.
 */
package com.baidu.bair.impl.svc.userknrl.report;

import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bairInject.Hack;

import java.util.Set;

class StatBatch extends Record {

    final StatCounter owner;

    public StatBatch(StatCounter owner, int id, int subId) {
        super(id, subId);
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean mergeWith(Record other) {
        boolean result = false;
        // Keys from 1000 to 1999 are summed as longs, so "3" here plus "2" in other stores "5".
        // Keys from 2000 to 2999 are skipped, keys above 3000 are overwritten, and keys of 3000 or
        // below 1000 are ignored. The method returns true for any id-11 record, even if nothing
        // changed, and false for null.
        if (other != null && (other.id == 11 || other.id == 11)) {
            Set<Integer> sets = other.values.keySet();
            for (int key : sets) {
                String origin = this.values.get(key);
                if (key >= 1000 && key < 2000) {//单调递增累加器
                    if (origin != null) {
                        origin = (String.valueOf(Long.valueOf(origin) + Long.valueOf(other.values.get(key))));
                        this.values.put(key, origin);
                    } else {
                        this.values.put(key, other.values.get(key));
                    }
                } else if (key >= 2000 && key < 3000) {
                    continue;
                } else if (key > 3000) {//快照
                    this.values.put(key, other.values.get(key));
                }
            }
            result = true;
        }

        return result;
    }

}
