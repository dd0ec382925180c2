/*
 * Turns finished network requests into counter increments on a StatsCollector singleton.
 * reportRequest derives three keys from the request type, the network type flag and the final
 * state or result. It increments two counters, then flushes.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.util;

import com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection.RequestTask;
import com.baidu.bair.impl.svc.quality.StatsCollector;
import com.baidu.bair.impl.svc.quality.ValueAdder;

public class NetStatReporter {

    private StatsCollector reporter;
    private static NetStatReporter instance;

    private NetStatReporter() {
        reporter = new StatsCollector(4, new ValueAdder());
    }

    public static NetStatReporter getInstance() {
        if (instance == null) {
            synchronized (NetStatReporter.class) {
                if (instance == null) {
                    instance = new NetStatReporter();
                }
            }
        }

        return instance;
    }
    
    /**
     * Tasks with an unlisted request type or state are not counted. Example: type 2, network type
     * 3, state 2, result type 1, taking 250 ms, gives keyA 400, keyB 700 and keyC 6.
     */
    public void reportRequest(RequestTask task) {
        int keyA, keyB, keyC;
        switch (task.getRequestType()) {
        case 1:
            keyA = 600;
            break;
        case 2:
            keyA = 400;
            break;
        case 3:
            keyA = 500;
            break;
        default:
            return;
        }

        // Only bit value 2 of the network type is tested; any type with that bit set maps to 700.
        if ((task.getNetworkType() & 2) != 0) {
            keyB = 700;
        } else {
            keyB = 800;
        }

        // Only state 2 looks at the result type, and only result type 1 uses the measured latency;
        // other states map straight to a fixed code.
        switch (task.getState()) {
        case 2:
            switch (task.getResult().type) {
            case 1:
                keyC = calcLatencyLevel(task.getCreationTime(),
                        task.getEndTime());
                break;
            case 8:
                keyC = 11;
                break;
            case 128:
                keyC = 12;
                break;
            case 16:
                keyC = 13;
                break;
            case 32:
                keyC = 14;
                break;
            default:
                keyC = 19;
                break;
            }
            break;
        case 3:
            keyC = 15;
            break;
        case 4:
            keyC = 16;
            break;
        case 7:
            keyC = 17;
            break;
        case 8:
            keyC = 18;
            break;
        default:
            return;
        }
        // The same third key is added under both the request-type key and the network key, and
        // both are flushed together.
        reporter.increment(keyA, 300, keyC);
        reporter.increment(keyB, 300, keyC);
        reporter.flush();
    }

    /*
     * Maps the time between start and end (in ms) to a bucket from 3 to 10;
     * returns -1 when end lies before start.
     */
    public int calcLatencyLevel(long start, long end) {
        if (end < start) {
            return -1;
        }

        long interval = end - start;

        if (interval < 10) {
            return 3;
        } else if (interval < 100) {
            return 4;
        } else if (interval < 200) {
            return 5;
        } else if (interval < 500) {
            return 6;
        } else if (interval < 1000) {
            return 7;
        } else if (interval < 2000) {
            return 8;
        } else if (interval < 5000) {
            return 9;
        } else {
            return 10;
        }
    }
}
