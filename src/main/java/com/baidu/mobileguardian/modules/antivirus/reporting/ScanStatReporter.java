/*
 * Sends antivirus statistics by calling StatisticsReporter.reportCommand with a command id, the
 * number of key/value pairs, then the pairs themselves. In every call shown, the second argument
 * equals the count of pairs that follow. Booleans are encoded as "1" for true and "2" for false.
 */
package com.baidu.mobileguardian.modules.antivirus.reporting;

import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class ScanStatReporter {

    public static void reportScanPath(String scanPath) {
        StatisticsReporter.reportCommand(3001, 1, "1", scanPath);
    }

    public static void reportScanDuration(long duration) {
        StatisticsReporter.reportCommand(3001, 1, "2", String.valueOf(duration));
    }

    public static void reportScanResult(String result) {
        StatisticsReporter.reportCommand(3001, 1, "3", result);
    }

    public static void reportScanStarted() {
        StatisticsReporter.reportCommand(3002, 1, "1", "1");
    }

    public static void reportScanSummary(String result, long elapsedMs, int riskCount) {
        // Three pairs, keys 2, 3 and 4, so the count argument is 3.
        StatisticsReporter.reportCommand(3002, 3, "2", result, "3", String.valueOf(elapsedMs), "4",
                        String.valueOf(riskCount));
    }

    /**
     * Each flag becomes "1" or "2", so notifyEnabled=true and cloudEnabled=false give key 1 = "1"
     * and key 5 = "2".
     */
    public static void reportScanSettings(boolean notifyEnabled, boolean cloudEnabled,
            boolean customThreadCount, String threadCount) {
        String v1 = notifyEnabled ? "1" : "2";
        String v2 = cloudEnabled ? "1" : "2";
        // Without a custom thread count, key 24 is sent as "1" and threadCount is not used.
        if (!customThreadCount) {
            StatisticsReporter.reportCommand(3003, 3, "1", v1, "5", v2, "24", "1");
        } else {
            StatisticsReporter.reportCommand(3003, 3, "1", v1, "5", v2, "24", threadCount);
        }
    }

    public static void reportScanError(String errorMsg) {
        StatisticsReporter.reportCommand(3003, 1, "2", errorMsg);
    }

    public static void reportScanCancelled() {
        StatisticsReporter.reportCommand(3004, 1, "1", "1");
    }

    public static void reportUpdateTime(long elapsedMs, int totalUpdated) {
        StatisticsReporter.reportCommand(3004, 2, "2", String.valueOf(elapsedMs), "3",
                        Integer.toString(totalUpdated));
    }

    public static void reportUpdateSource(String sources) {
        StatisticsReporter.reportCommand(3004, 1, "4", sources);
    }

    public static void reportUpdateDone() {
        StatisticsReporter.reportCommand(3004, 1, "5", "1");
    }

    public static void reportUpdateError(String errorMsg) {
        StatisticsReporter.reportCommand(3004, 1, "6", errorMsg);
    }

    public static void reportUpdateUrl(String downloadUrl) {
        StatisticsReporter.reportCommand(3004, 1, "7", downloadUrl);
    }

    public static void reportNotificationShown() {
        // Two pairs: tag = "5" and 1 = "3".
        StatisticsReporter.reportCommand(4007, 2, "tag", "5", "1", "3");
        // Calls StatisticsReporter.reportLevel, not this class's reportLevel, with the same value
        // as the tag, 5 here.
        StatisticsReporter.reportLevel(Integer.parseInt("5"));
    }

    public static void reportNotificationClick() {
        StatisticsReporter.reportCommand(4007, 2, "tag", "3", "2", "1");
        // Same pattern as reportNotificationShown, with tag "3" and level 3.
        StatisticsReporter.reportLevel(Integer.parseInt("3"));
    }

    public static void reportNotificationIgnored() {
        StatisticsReporter.reportCommand(4007, 1, "2", "2");
    }

    /**
     * Every case writes key 1 of command 3002, the same key reportScanStarted sets to "1".
     * Selection 1 with value 2 or 3 sends "2" or "3", and other values send nothing. Selection 2
     * sends "4", selection 3 sends "5", and any other selection sends nothing.
     */
    public static void reportSelection(int selection, int value) {
        if (selection == 1) {
            if (value == 2) {
                StatisticsReporter.reportCommand(3002, 1, "1", "2");
            } else if (value == 3) {
                StatisticsReporter.reportCommand(3002, 1, "1", "3");
            }
        } else if (selection == 2) {
            StatisticsReporter.reportCommand(3002, 1, "1", "4");
        } else if (selection == 3) {
            StatisticsReporter.reportCommand(3002, 1, "1", "5");
        }
    }

    /**
     * Four pairs, keys 5 to 8, each long converted with String.valueOf.
     */
    public static void reportSizes(long totalSize, long scannedSize, long freeSize, long totalSpace) {
        StatisticsReporter.reportCommand(3002, 4, "5", String.valueOf(totalSize), "6",
                        String.valueOf(scannedSize), "7", String.valueOf(freeSize), "8",
                        String.valueOf(totalSpace));
    }

    public static void reportToggle(boolean enabled) {
        StatisticsReporter.reportCommand(3003, 1, "6", enabled ? "1" : "2");
    }

    public static void reportCounts(int cloudScanned, int riskFound, int apkCount,
            int cleanResult, int appScanCount) {
        // Five pairs, keys 7 to 11, in parameter order.
        StatisticsReporter.reportCommand(3003, 5, "7", Integer.toString(cloudScanned), "8",
                        Integer.toString(riskFound), "9", Integer.toString(apkCount), "10",
                        Integer.toString(cleanResult), "11", Integer.toString(appScanCount));
    }

    public static void reportFlagTwelve() {
        StatisticsReporter.reportCommand(3003, 1, "12", "1");
    }

    public static void reportFlagThirteen() {
        StatisticsReporter.reportCommand(3003, 1, "13", "1");
    }

    public static void reportFlagFourteen() {
        StatisticsReporter.reportCommand(3003, 1, "14", "1");
    }

    public static void reportFlagFifteen() {
        StatisticsReporter.reportCommand(3003, 1, "15", "1");
    }

    /**
     * Levels 1 and 2 swap codes (1 sends "2", 2 sends "1"), while 3 and 4 send themselves. Any
     * other level keeps the initial empty string, and key 16 is still sent.
     */
    public static void reportLevel(int level) {
        String tag = "";
        switch (level) {
            case 1:
                tag = "2";
                break;
            case 2:
                tag = "1";
                break;
            case 3:
                tag = "3";
                break;
            case 4:
                tag = "4";
                break;
        }
        StatisticsReporter.reportCommand(3003, 1, "16", tag);
    }

    public static void reportItemState(RiskItem item) {
        // Types 1 to 3 share key 17 and type 4 uses key 21. Other types send nothing.
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                StatisticsReporter.reportCommand(3003, 1, "17", "1");
                break;
            case 4:
                StatisticsReporter.reportCommand(3003, 1, "21", "1");
                break;
        }
    }

    public static void reportItemStateB(RiskItem item) {
        // Types 1 and 2 send key 19, type 3 sends key 18 and type 4 sends key 20. Other types send
        // nothing.
        switch (item.type) {
            case 1:
            case 2:
                StatisticsReporter.reportCommand(3003, 1, "19", "1");
                break;
            case 3:
                StatisticsReporter.reportCommand(3003, 1, "18", "1");
                break;
            case 4:
                StatisticsReporter.reportCommand(3003, 1, "20", "1");
                break;
        }
    }

    public static void reportMessage(String message) {
        StatisticsReporter.reportCommand(3003, 1, "22", message);
    }

    public static void reportDelay(long delay) {
        // The bound is inclusive: 480000 is sent and 480001 is dropped without any report.
        if (delay <= 480000L)
            StatisticsReporter.reportCommand(3003, 1, "23", String.valueOf(delay));
    }

    public static void reportLeadDialogShown() {
        StatisticsReporter.reportCommand(4008, 1, "1", "2");
    }

    public static void reportPair(boolean flag1, boolean flag2) {
        // Each of the four flag combinations sends different keys, all with value "2". Both true
        // sends keys 4 and 2, both false sends key 3, only flag1 sends keys 3 and 2, and only
        // flag2 sends key 4.
        if (flag1 && flag2)
            StatisticsReporter.reportCommand(4008, 2, "4", "2", "2", "2");
        else if (!flag1 && !flag2)
            StatisticsReporter.reportCommand(4008, 1, "3", "2");
        else if (flag1 && !flag2)
            StatisticsReporter.reportCommand(4008, 2, "3", "2", "2", "2");
        else
            StatisticsReporter.reportCommand(4008, 1, "4", "2");
    }

    public static void reportSuperAccEnabled() {
        StatisticsReporter.reportCommand(4008, 1, "5", "2");
    }
}
