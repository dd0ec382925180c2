/*
 * Process-wide holder of two StatsCollector instances, one fed by recordPrimary and one by
 * recordSecondary, each flushed on its own. bucketOf separately maps a start and end time to a
 * bucket position.
 */
package com.baidu.bair.impl.svc.bpc.stats;

import com.baidu.bair.impl.svc.quality.StatsCollector;
import com.baidu.bair.impl.svc.quality.ValueAdder;
import com.baidu.bairInject.Hack;

public class LatencyStats {
    private static LatencyStats instance = null;
    private StatsCollector primaryStats =
            new StatsCollector(5, new ValueAdder());
    private StatsCollector secondaryStats =
            new StatsCollector(6, new ValueAdder());

    public static LatencyStats getInstance() {
        // Double-checked creation: the class lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (LatencyStats.class) {
                if (instance == null) {
                    instance = new LatencyStats();
                }
            }
        }
        return instance;
    }

    private LatencyStats() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void recordPrimary(int position, int elapsed) {
        primaryStats.increment(0, position, elapsed);
    }

    public void recordSecondary(int position, int elapsed) {
        secondaryStats.increment(0, position, elapsed);
    }

    /**
     * Maps the time between start and end to a bucket position (5..12), or -1 if end is before start.
     */
    public int bucketOf(long start, long end) {
        // Reversed timestamps give -1 instead of a bucket.
        if (end < start) {
            return -1;
        }
        long diff = end - start;

        int pos;
        // Upper bounds are exclusive. For example, start 1000 and end 1350 give a diff of 350,
        // which fails the tests for 10, 100 and 200 and lands at position 8, while a diff of
        // exactly 100 goes to 7.
        if (diff < 10) {
            pos = 5;
        } else if (diff < 100) {
            pos = 6;
        } else if (diff < 200) {
            pos = 7;
        } else if (diff < 500) {
            pos = 8;
        } else if (diff < 1000) {
            pos = 9;
        } else if (diff < 2000) {
            pos = 10;
        } else if (diff < 5000) {
            pos = 11;
        } else {
            // Every diff of 5000 or more shares position 12.
            pos = 12;
        }
        return pos;
    }

    public void flushPrimary() {
        primaryStats.flush();
    }

    public void flushSecondary() {
        secondaryStats.flush();
    }
}
