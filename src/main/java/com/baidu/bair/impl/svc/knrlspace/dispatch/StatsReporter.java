/*
 * Singleton that records download statistics into a StatsCollector. Each report maps an outcome to
 * an event id and passes it to recordEvent, which picks counter rows from the config's log level
 * and flags. Every public report ends with a flush, and reportFinished also adds two measured
 * values for levels 1 and 2.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.impl.svc.quality.StatsCollector;
import com.baidu.bair.impl.svc.quality.ValueAdder;
import com.baidu.bairInject.Hack;

/**
 * 下载任务的统计上报
 */
public class StatsReporter {
    private static StatsReporter instance;

    private StatsCollector       reporter = new StatsCollector(7, new ValueAdder());

    private StatsReporter() {
        super();
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    /** 统计预设的耗时范围,输入为毫秒，按秒分段 */
    public int elapsedBucket(long start, long finish) {
        // Returns -1 when finish precedes start. Otherwise the whole seconds between the two
        // values pick bucket 1 to 5, each range ten times wider than the one before. For example,
        // start 0 and finish 25000 give 25 seconds and bucket 3, while a difference of 999 gives 0
        // seconds and bucket 1.
        int bucket = -1;
        if (finish < start) {
            return bucket;
        }
        long distance = (finish - start) / 1000;
        if (distance < (1)) {
            bucket = 1;
        } else if (distance < (10)) {
            bucket = 2;
        } else if (distance < (100)) {
            bucket = 3;
        } else if (distance < (1000)) {
            bucket = 4;
        } else {
            bucket = 5;
        }
        return bucket;
    }

    public void recordEvent(ReportConfig config, int eventId) {
        // Level 1 uses rows 200, 400, 600 and 800, and level 2 uses rows 300, 500, 700 and 900.
        // The first row of a level always counts, the second only when bit 2 of the log type is
        // set, the third when logging is enabled, and the fourth when max cache size or session
        // start is positive. Any other level records nothing.
        switch (config.getLogLevel()) {
        case 1:
            reporter.increment(200, 100, eventId);
            if ((config.getLogType() & 2) != 0) {
                reporter.increment(400, 100, eventId);
            }
            if (config.isLogEnabled()) {
                reporter.increment(600, 100, eventId);
            }
            if (config.getMaxCacheSize() > 0 || config.getSessionStart() > 0) {
                reporter.increment(800, 100, eventId);
            }
            break;
        case 2:
            reporter.increment(300, 100, eventId);
            if ((config.getLogType() & 2) != 0) {
                reporter.increment(500, 100, eventId);
            }
            if (config.isLogEnabled()) {
                reporter.increment(700, 100, eventId);
            }
            if (config.getMaxCacheSize() > 0 || config.getSessionStart() > 0) {
                reporter.increment(900, 100, eventId);
            }
            break;
        default:
            break;
        }
    }

    public void reportFinished(ReportConfig config, ReportData taskInfo) {
        // The bucket treats getSize as start and getRetryInterval as finish, so a retry interval
        // below the size passes event id -1 to recordEvent.
        try {
            // 操作次数统计
            recordEvent(config,
                    elapsedBucket(taskInfo.getSize(), taskInfo.getRetryInterval()));
            int type = 0;
            switch (config.getLogLevel()) {
            case 1:
                type = 1000;
                break;
            case 2:
                type = 1100;
                break;
            default:
                break;
            }
            if (type != 0) {
                // Row 1000 or 1100 gets the retry interval minus the size under id 13 and the
                // duration under id 12.
                reporter.add(type, 100, 13, taskInfo.getRetryInterval() - taskInfo.getSize());
                reporter.add(type, 100, 12, taskInfo.getDuration());
                reporter.flush();
            }
        } catch (Exception e) {
        }

        // Flushes even when the try block threw, because the exception is swallowed.
        reporter.flush();
    }

    public void reportFailure(ReportConfig config) {
        // 只统计数量
        try {
            recordEvent(config, 6);
        } catch (Exception e) {
        }
        reporter.flush();
    }

    public void reportState(ReportConfig config, int state) {
        // State 1 maps to event 8, state 2 to event 7, state 5 to event 9, and any other state to
        // event 10.
        switch (state) {
        case 1:
            recordEvent(config, 8);
            break;
        case 2:
            recordEvent(config, 7);
            break;
        case 5:
            recordEvent(config, 9);
            break;
        default:
            recordEvent(config, 10);
            break;
        }

        reporter.flush();
    }
}
