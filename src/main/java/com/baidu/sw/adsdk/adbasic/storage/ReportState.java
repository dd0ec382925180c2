package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adutils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportState {
    public boolean isReport;
    public List<String> packageList;
    public long allTimestamp;
    public long changedTimestamp;
    public int allInterval;
    public int changedInterval;

    private void reset() {
        isReport = false;
        packageList = new ArrayList<>();
        allTimestamp = TimeUtils.timestamp();
        changedTimestamp = TimeUtils.timestamp();
        allInterval = 10080;
        changedInterval = 720;
    }

    public ReportState() {
        reset();
    }

    /**
     * A state built from a package list counts as already reported, with both timestamps set to
     * now.
     */
    public ReportState(List<String> list) {
        reset();
        packageList = list;
        isReport = true;
    }

    /**
     * Due when nothing has been reported yet or the full interval has elapsed.
     */
    public boolean isReportDue() {
        long diff = getAllRemainingMillis();
        return !isReport || diff <= 0;
    }

    public long getAllRemainingMillis() {
        long last = allTimestamp;
        long now = TimeUtils.timestamp();
        // A timestamp in the future counts as zero elapsed, so the remaining time never exceeds
        // the period. For example, with an interval of 720 the period is 43,200,000 ms; after
        // 600,000 ms elapsed, 42,600,000 remain.
        long diff = now > last ? now - last : 0;
        long period = 60 * 1000L * allInterval;
        if (diff < period) {
            return period - diff;
        }
        return 0;
    }

    public long getChangedRemainingMillis() {
        long last = changedTimestamp;
        long now = TimeUtils.timestamp();
        long diff = now > last ? now - last : 0;
        long period = 60 * 1000L * changedInterval;
        if (diff < period) {
            return period - diff;
        }
        return 0;
    }
}
