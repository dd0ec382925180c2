/*
 * Sends usage statistics for the garbage cleaning screens through
 * StatisticsReporter.reportCommand, and logs each stage report at verbose level under the tag
 * GarbageReportHelper. Each call passes a command id, then a count equal to the number of
 * key/value string pairs that follow. Boolean flags make some events one-shot: activity start,
 * init and destroy and the scan time go out at most once per instance. Each leave event goes out
 * at most once until its matching start method clears the flag. A second leave of a stage is
 * therefore only reported after that stage's start method is called again.
 */
package com.baidu.mobileguardian.modules.garbagecollector.util;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class ReportHelper {

    /**
     * Set after the first activity start report and never cleared, so later calls on the same
     * instance send nothing.
     */
    private boolean activityStartReported;
    private boolean activityInitReported;
    private boolean activityDestroyReported;
    /**
     * Cleared by reportScanStart and set by reportScanLeave, which limits scan leave reports to
     * one per scan.
     */
    private boolean scanLeaveReported;
    /**
     * Cleared by reportScanFinishStart and set by reportScanFinishLeave, which allows one leave
     * report per visit to the scan result stage.
     */
    private boolean scanFinishLeaveReported;
    /**
     * Cleared by reportCleanStart and set by reportCleanLeave, which allows one cleaning leave
     * report per clean.
     */
    private boolean cleaningLeaveReported;
    /**
     * Cleared by reportCleanFinishStart and set by reportCleanFinishLeave, which allows one leave
     * report per visit to the clean finish stage.
     */
    private boolean cleanFinishLeaveReported;
    /**
     * reportScanStart does not clear this flag, unlike the leave flags, so only the first scan
     * time of this instance is sent.
     */
    private boolean scanTimeReported;

    public static int topCount = 10;

    /**
     * Joins name and package in reportGrandChildClick; for example, name Foo and package com.a
     * give Foo:com.a.
     */
    private String separator = ":";

    public ReportHelper() {
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Sends the caller's node string as the value of key 1 under command 0x7d1, then logs the same
     * fields.
     */
    public void reportActivityStart(String node) {
        if (!activityStartReported) {
            StatisticsReporter.reportCommand(0x7d1, 1, "1", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                            .format("report activity start:%d,%d,%s,%s", 0x7d1, 1, "1",
                                    node)
            );
            // The flag is set only after sending, so every call before the first report goes
            // through, and none after it.
            activityStartReported = true;
        }

    }

    /**
     * The time is sent as its decimal string, so 1500 goes out as the string 1500 under key 2.
     */
    public void reportActivityInit(long time) {
        if (!activityInitReported) {
            StatisticsReporter.reportCommand(0x7d1, 1, "2", String
                    .valueOf(time));
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report activity initilization:%d,%d,%s,%d", 0x7d1, 1, "2",
                            time)
            );
            activityInitReported = true;
        }
    }

    /**
     * Works like reportActivityStart but uses key 3, and has its own flag, so a destroy is still
     * reported after a start has been reported.
     */
    public void reportActivityDestroy(String node) {
        if (!activityDestroyReported) {
            StatisticsReporter.reportCommand(0x7d1, 1, "3", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report activity Destroy:%d,%d,%s,%s", 0x7d1, 1, "3",
                            node)
            );
            activityDestroyReported = true;
        }
    }

    public void reportScanStart() {
        // Clearing the flag first lets the next reportScanLeave go out once for this new scan.
        scanLeaveReported = false;
        // The start itself has no guard and is sent on every call, with the fixed value 1.
        StatisticsReporter.reportCommand(0x7d2, 1, "1", "1");
        LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report scanning start:%d,%d,%s,%s", 0x7d2, 1, "1",
                            "1")
            );
    }

    /**
     * Once a leave is reported, further leaves are dropped until reportScanStart runs again.
     */
    public void reportScanLeave(String node) {
        if (!scanLeaveReported) {
            StatisticsReporter.reportCommand(0x7d2, 1, "2", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report scanning Leave:%d,%d,%s,%s", 0x7d2, 1, "2",
                            node)
            );
            scanLeaveReported = true;
        }
    }

    public void reportScanTime(long time) {
        if (!scanTimeReported) {
            StatisticsReporter.reportCommand(0x7d2, 1, "3", String
                    .valueOf(time));
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report scanning time:%d,%d,%s,%d", 0x7d2, 1, "3",
                            time)
            );
            scanTimeReported = true;
        }
    }

    /**
     * Time and size go out together in one command as two pairs, under keys 4 and 5.
     */
    public void reportAppCacheScan(long time, long size) {
        StatisticsReporter.reportCommand(0x7d2, 2, "4", String
                .valueOf(time), "5", String.valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report scanning %d, count:%d, appcache time(%s,%d), size(%s,%d)", 0x7d2, 2, "4",
                        time, "5", size)
        );
    }

    /**
     * There is no limit on calls here; each call sends one app under keys 6 and 7, however many
     * the caller reports.
     */
    public void reportTopApp(String name, long size) {
        StatisticsReporter.reportCommand(0x7d2, 2, "6", name, "7", String
        .valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report top 10: %d,%d,name:%s-%s,size:%s-%d", 0x7d2, 2, "6", name, "7",
                        size)
        );
    }

    /**
     * Same shape as reportAppCacheScan, with time and size under keys 8 and 9.
     */
    public void reportUninstallScan(long time, long size) {
        StatisticsReporter.reportCommand(0x7d2, 2, "8", String
                .valueOf(time), "9", String.valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report scanning %d, count:%d, uninstall time(%s,%d), size(%s,%d)", 0x7d2, 2, "8",
                        time, "9", size)
        );
    }

    /**
     * Same shape again, with time and size under keys 10 and 11.
     */
    public void reportTrashScan(long time, long size) {
        StatisticsReporter.reportCommand(0x7d2, 2, "10", String
                .valueOf(time), "11", String.valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report scanning %d, count:%d, trashfile time(%s,%d), size(%s,%d)", 0x7d2,2, "10",
                        time, "11", size)
        );
    }

    /**
     * Three pairs are sent: time, size and num under keys 12, 13 and 14.
     */
    public void reportBackprocessScan(long time, long size , int num) {
        StatisticsReporter.reportCommand(0x7d2, 3, "12", String
                .valueOf(time), "13", String.valueOf(size),"14", String.valueOf(num));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report scanning %d, count:%d, backprocess time(%s,%d), size(%s,%d) num(%s-%d)", 0x7d2, 3,  "12",
                        time, "13", size, "14", num)
        );
    }

    /**
     * Sends only the total size, under key 15, on every call.
     */
    public void reportTrashTotal(long size) {
        StatisticsReporter.reportCommand(0x7d2, 1, "15", String
                .valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report scanning %d, count:%d, trash total size(%s-%d)", 0x7d2, 1, "15",
                        size)
        );
    }

    public void reportScanFinishStart() {
        // Clearing the flag lets the next reportScanFinishLeave be sent once for this visit.
        scanFinishLeaveReported = false;
        StatisticsReporter.reportCommand(0x7d3, 1, "1", "1");
        LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report scan finish start:%d,%d,%s,%s", 0x7d3, 1, "1",
                            "1")
            );
    }

    public void reportScanFinishLeave(String node) {
        if (!scanFinishLeaveReported) {
            StatisticsReporter.reportCommand(0x7d3, 1, "2", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report scan finish Leave:%d,%d,%s,%s", 0x7d3, 1, "2",
                            node)
            );
            scanFinishLeaveReported = true;
        }
    }

    /**
     * Sent on every call, with the selected size as a decimal string under key 3.
     */
    public void reportCleanSelectSize(long size) {
        StatisticsReporter.reportCommand(0x7d3, 1, "3", String
                .valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d clean select size:%s-%d", 0x7d3, 1, "3",
                        size)
        );
    }

    public void reportGroupClick(int group , long size) {
        // The group index is sent one-based, so group 0 is reported as 1.
        StatisticsReporter.reportCommand(0x7d3, 2, "4",
                String.valueOf(group + 1), "5" , String.valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report %d %d clicked group:name(%s-%d) size(%s-%d)",
                            0x7d3, 2, "4", group+1, "5", size)
            );
    }

    public void reportChildClick(int group, String name, long size) {
        // Clicks in group index 3, which would be reported as 4, are skipped entirely: nothing is
        // sent or logged.
        if (group != 3) {
            StatisticsReporter.reportCommand(0x7d3, 3, "6",
                    String.valueOf(group + 1), "7", name, "8",
                    String.valueOf(size));
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report %d %d child info: group(%s-%d) name(%s-%s) size(%s-%d)",
                            0x7d3, 3, "6", group+1, "7", name, "8", size)
            );
        }
    }

    public void reportGrandChildClick(int group, String opera, String name, String pkg, long size) {
        // Pairs are sent in key order 9, 10, 12, 11, so opera goes last under key 11; name and
        // package travel as one joined value under key 10.
        StatisticsReporter.reportCommand(0x7d3, 4, "9", String.valueOf(group + 1) ,
                "10", (name + separator + pkg), "12", String.valueOf(size),"11",
                opera);
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d click grand group(%s-%d) name(%s-%s) size(%s-%d) opera(%s-%s)",
                        0x7d3, 4, "9", group+1, "10", (name +
                        separator +
                        pkg), "12", size, "11",
                        opera)
        );
    }

    public void reportBackprocessClick(String name, String opera, long size) {
        // Sent on every call, with name, opera and size under keys 13, 14 and 15.
        StatisticsReporter.reportCommand(0x7d3, 3,"13",
                name, "14", opera, "15",
                String.valueOf(size));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d click backprocess name(%s-%s) opera(%s-%s) size(%s-%d)", 0x7d3, 3,
                        "13", name , "14", opera, "15", size)
        );
    }

    public void reportCleanStart() {
        // Clearing the flag lets the next reportCleanLeave be sent once for this clean.
        cleaningLeaveReported = false;
        StatisticsReporter.reportCommand(0x7d4, 1, "1", "1");
        LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report %d %d cleanning start %s %s", 0x7d4, 1, "1",
                            "1")
            );
    }

    public void reportCleanLeave(String node) {
        if (!cleaningLeaveReported) {
            StatisticsReporter.reportCommand(0x7d4, 1, "2", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report %d %d cleaning leave %s %s", 0x7d4, 1, "2",
                            node)
            );
            cleaningLeaveReported = true;
        }
    }

    public void reportCleanTime(long time) {
        // Sends the overall cleaning time under key 3; the per-category times below use keys 4 to
        // 7 of the same command.
        StatisticsReporter.reportCommand(0x7d4, 1, "3", String
                .valueOf(time));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d cleanning time:%s %d", 0x7d4, 1, "3",
                        time)
        );
    }

    public void reportAppCacheCleanTime(long time) {
        StatisticsReporter.reportCommand(0x7d4, 1, "4", String
                .valueOf(time));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d appcache cleanning time:%s %d", 0x7d4, 1, "4",
                        time)
        );
    }

    public void reportUninstallCleanTime(long time) {
        StatisticsReporter.reportCommand(0x7d4, 1, "5", String
                .valueOf(time));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d uninstall cleanning time:%s %d", 0x7d4, 1, "5",
                        time)
        );
    }

    public void reportTrashCleanTime(long time) {
        StatisticsReporter.reportCommand(0x7d4, 1, "6", String
                .valueOf(time));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d trashfile cleanning time:%s %d", 0x7d4, 1, "6",
                        time)
        );
    }
    /**
     * Same shape as reportTrashCleanTime but with key 7; the log text is identical, so only the
     * key tells the two apart in logs.
     */
    public void reportTrashCleanTimeSecond(long time) {
        StatisticsReporter.reportCommand(0x7d4, 1, "7", String
                .valueOf(time));
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d trashfile cleanning time:%s %d", 0x7d4, 1, "7",
                        time)
        );
    }

    public void reportCleanFinishStart(String node) {
        // Clears the leave flag, and unlike the other start reports it sends the caller's node
        // instead of a fixed 1.
        cleanFinishLeaveReported = false;
        StatisticsReporter.reportCommand(0x7d5, 1, "1", node);
        LogUtils2.logVerbose("GarbageReportHelper", String
                .format("report %d %d clean finish start %s %s", 0x7d5, 1, "1",
                        node)
        );
    }

    public void reportCleanFinishLeave(String node) {
        if (!cleanFinishLeaveReported) {
            StatisticsReporter.reportCommand(0x7d5, 1, "2", node);
            LogUtils2.logVerbose("GarbageReportHelper", String
                    .format("report %d %d clean finish leave %s %s", 0x7d5, 1, "2",
                            node)
            );
            cleanFinishLeaveReported = true;
        }
    }

    public void reportOptionFive() {

        // Sends two pairs, tag=5 and 1=2, then level 5 through reportLevel; the option methods
        // write no log line.
        StatisticsReporter.reportCommand(0xfa7, 2, "tag", "5", "1" ,"2");
        StatisticsReporter.reportLevel(Integer.parseInt("5"));
    }

    public void reportOptionThree() {
        // Same pattern as reportOptionFive, with tag=3, 2=1 and level 3.
        StatisticsReporter.reportCommand(0xfa7, 2, "tag", "3", "2", "1");
        StatisticsReporter.reportLevel(Integer.parseInt("3"));
    }

    public void reportOptionTwo() {
        // Sends a single pair and, unlike the other option methods, no level.
        StatisticsReporter.reportCommand(0xfa7, 1, "2", "2");
    }
}
