/*
 * Records per-request RPC counters in a StatsCollector and flushes after each report. report uses
 * the task's request id, which RpcTask takes from the service id, parsed as an int as the stats
 * id, and key 200 for async or 300 for sync tasks. It adds the request size, one outcome count and
 * the response size, then flushes.
 */
package com.baidu.bair.impl.svc.core.rpc;

import com.baidu.bair.impl.svc.quality.StatsCollector;
import com.baidu.bair.impl.svc.quality.ValueAdder;
import com.baidu.bairInject.Hack;

public class RpcStatistics {

    private static RpcStatistics instance = null;
    private StatsCollector statsSender;

    public RpcStatistics() {
        statsSender = new StatsCollector(8, new ValueAdder());
        Class<Hack> hack = Hack.class;
    }

    public static RpcStatistics getInstance() {
        if (null == instance) {
            synchronized (RpcStatistics.class) {
                if (null == instance) {
                    instance = new RpcStatistics();
                }
            }
        }
        return instance;
    }

    public void report(RpcTask task, int status, byte[] data) {
        int id;
        int reqLenId;

        // A non-numeric id such as "abc" ends the report with nothing recorded.
        try {
            id = Integer.valueOf(task.getRequestId()).intValue();
        } catch (Exception e) {
            return;
        }

        if (task.getRequestType() == RpcTask.ASYNC) {
            reqLenId = 200;
        } else {
            reqLenId = 300;
        }
        // Status 5, which TaskListener sets for network code 4, adds no request length.
        if (status != 5) {
            statsSender.add(id, reqLenId, 10, task.getRequestBody().length);
        }

        // requests with net type bit 2 set are also counted under key 400
        if (status == 0) {
            // Status 0, set by TaskListener on success, is counted in a latency bucket; e.g. a 150
            // ms round trip falls in bucket 5.
            int latency = getInstance().computeLatencyBucket(task.getStartTime(), System.currentTimeMillis());
            statsSender.increment(id, reqLenId, latency);
            if ((task.getNetType() & 2) != 0) {
                statsSender.increment(id, 400, latency);
            }
        } else if (4 == status) {
            // Status 4, set on cancel, is counted under 9; every other status is counted under 2.
            statsSender.increment(id, reqLenId, 9);
            if ((task.getNetType() & 2) != 0) {
                statsSender.increment(id, 400, 9);
            }
        } else {
            statsSender.increment(id, reqLenId, 2);
            if ((task.getNetType() & 2) != 0) {
                statsSender.increment(id, 400, 2);
            }
        }

        if (null != data) {
            statsSender.add(id, reqLenId, 11, data.length);
        }

        statsSender.flush();
    }

    public int computeLatencyBucket(long startTime, long endTime) {
        // An end time before the start returns -1. Bounds are exclusive: 10 ms gives 4 and 2000 ms
        // gives 8.
        if (endTime < startTime) {
            return -1;
        }

        long diff = endTime - startTime;
        if (diff < 10) {
            return 3;
        } else if (diff < 100) {
            return 4;
        } else if (diff < 200) {
            return 5;
        } else if (diff < 500) {
            return 6;
        } else if (diff < 2000) {
            return 7;
        } else {
            return 8;
        }
    }

}
