/*
 * Logs a command report as one string and forwards it to ReportManager under the fixed id 4094.
 */
package com.baidu.mobileguardian.modules.stat;

import com.baidu.mobileguardian.common.report.ReportManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class StatisticsReporter {

    /**
     * Params are appended in order, so reportCommand(12002, 1, "7", "4") logs "cmdId =
     * 12002,nCount = 1,7,4". The same array goes to reportKeyValues unchanged.
     */
    public static void reportCommand(final int nId, final int nCount, final String... params) {
        String logTagValue = "";
        logTagValue += "cmdId = " + nId;
        logTagValue += ",nCount = " + nCount;
        for (String s : params) {
            logTagValue += ",";
            logTagValue += s;
        }
        LogUtils2.logDebug("ReportData", logTagValue);
        ReportManager.getInstance().reportKeyValues(4094, nId, nCount, params);
    }

    /**
     * Logs the level and passes it to ReportManager.reportAsync with the same 4094 id.
     */
    public static void reportLevel(final int level) {
        LogUtils2.logDebug("ReportData", "doReportLevel = " + level);
        ReportManager.getInstance().reportAsync(4094, level);
    }
}
