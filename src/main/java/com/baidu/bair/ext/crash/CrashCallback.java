package com.baidu.bair.ext.crash;

import java.util.Map;

/**
 * Called before a crash report is built; the callback may add entries to values, which go into
 * the report.
 */
public interface CrashCallback {
    void onPreBuildErrorReport(String errorID, Map<String, String> values);
}
