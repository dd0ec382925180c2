/*
 * A process-wide set of nine counters, kept as decimal strings and created at zero. Callers use
 * add to raise a counter and then call report, which copies the values, zeroes them and hands the
 * copy to RecordDispatcher as a CounterReport with id 12 and secondary id 2.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.impl.svc.quality.RecordDispatcher;
import com.baidu.bairInject.Hack;

import java.util.HashMap;

public class CounterStats {
    private static CounterStats instance = null;
    private CounterStats() {
        counters.put(1000,
                String.valueOf(0));
        counters.put(1001,
                String.valueOf(0));
        counters.put(2000,
                String.valueOf(0));
        counters.put(2001,
                String.valueOf(0));
        counters.put(3000,
                String.valueOf(0));
        counters.put(3001,
                String.valueOf(0));
        counters.put(3002,
                String.valueOf(0));
        counters.put(4000,
                String.valueOf(0));
        counters.put(5000,
                String.valueOf(0));
        Class<Hack> hackClass = Hack.class;
    }

    private HashMap<Integer, String> counters = new HashMap<Integer, String>();
    private Object lock = new Object();

    public static CounterStats getInstance() {
        if(instance == null){
            synchronized(CounterStats.class){
                if(instance == null){
                    instance = new CounterStats();
                }
            }
        }
        return instance;
    }

    /**
     * itemId must be one of the nine ids put in the constructor. For any other id, get returns
     * null and Integer.valueOf throws NumberFormatException. For example, counter 1001 at "2" with
     * a value of 3 becomes "5".
     */
    public void add(int itemId, int value) {
        synchronized (counters) {
            int oldValue = Integer.valueOf(counters.get(itemId));
            int newValue = oldValue +value;
            String newStringValue = String.valueOf(newValue);
            counters.put(itemId, newStringValue);
        }
    }

    private void reset() {
        synchronized (counters) {
            for (Integer key : counters.keySet()) {
                counters.put(key, String.valueOf(0));
            }
        }
    }

    /**
     * Copies each value under the counters lock, so the result does not change with later add
     * calls.
     */
    public HashMap<Integer, String> snapshot() {
        HashMap<Integer, String> snapshot = new HashMap<Integer, String>();
        synchronized (counters) {
            for (Integer key : counters.keySet()) {
                String nowValue = counters.get(key);
                snapshot.put(key, new String(nowValue));
            }
        }
        return snapshot;
    }

    public void report() {
        CounterReport report = new CounterReport(this, 12, 2);
        report.values = snapshot();
        // The reset follows the snapshot, so each report carries only the counts added since the
        // previous one.
        reset();
        RecordDispatcher.getInstance().dispatch(report);
    }
}
