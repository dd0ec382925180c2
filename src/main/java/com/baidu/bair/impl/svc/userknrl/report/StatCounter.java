/*
 * Holds process-wide integer counters, stored as strings keyed by int and guarded by the counters
 * map's own lock. Callers such as ReportSender bump keys with add, and set replaces a value while
 * keeping the previous one. flush copies everything into a StatBatch, resets the 1000–1999
 * accumulators to zero, and dispatches the batch through RecordDispatcher.
 */
package com.baidu.bair.impl.svc.userknrl.report;

import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.quality.RecordDispatcher;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Set;

public class StatCounter {

    private static StatCounter INSTANCE = new StatCounter();

    private boolean dirty = false;
    HashMap<Integer, String> counters = new HashMap<Integer, String>();

    private StatCounter() {
        Class<Hack> hackClass = Hack.class;
    }

    public static StatCounter getInstance() {
        return INSTANCE;
    }

    public void add(int key, int incrment) {
        synchronized (counters) {
            if (!counters.containsKey(key)) {
                counters.put(key, String.valueOf(incrment));
            } else {
                // The value is parsed back with Integer.valueOf each time, so a sum beyond int
                // range wraps around.
                int value = Integer.valueOf(counters.get(key));
                value += incrment;
                counters.put(key, String.valueOf(value));
            }
        }
    }

    public void set(int key, int value) {
        synchronized (counters) {
            String str = counters.get(key);
            // For example, set(3005, 7) when 3005 held "4" leaves 4005 = "4" and 3005 = "7". With
            // no earlier value, only the key itself is written.
            if (str != null) {
                // 旧值保存到 key + 1000
                counters.put(key + 3000 - 2000, str);
            }

            counters.put(key, String.valueOf(value));
        }
    }

    public HashMap<Integer, String> snapshot() {
        // The copy is a separate map, so later add or set calls on counters do not show in it.
        HashMap<Integer, String> copy = new HashMap<Integer, String>();
        synchronized (counters) {
            Set<Integer> keySet = counters.keySet();
            for (int key : keySet) {
                String value = counters.get(key);
                copy.put(key, new String(value));
            }
        }

        return copy;
    }

    private void resetRange() {
        synchronized (counters) {
            Set<Integer> keySet = counters.keySet();
            for (int key : keySet) {
                if (key >= 1000 && key < 2000 /* 单调递增累加器 */) {
                    // Accumulators are set to "0" rather than removed, so they stay in later
                    // snapshots. Replacing the value of an existing key leaves the key set
                    // unchanged, so the loop is not disturbed.
                    counters.put(key, String.valueOf(0));
                }
            }
        }
    }

    public void flush() {
        StatBatch batch = new StatBatch(this, 11, 2);

        synchronized (counters) {
            Set<Integer> keySet = counters.keySet();
            for (int key : keySet) {
                String value = counters.get(key);
                ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportStatistics", "key:" + key + ",value:" + value);

            }
            // Taking the snapshot and resetting happen under one lock, so no add can land between
            // them and be lost. The dispatch runs after the lock is released.
            batch.values = snapshot();

            resetRange();
        }

        RecordDispatcher.getInstance().dispatch(batch);
    }

}
