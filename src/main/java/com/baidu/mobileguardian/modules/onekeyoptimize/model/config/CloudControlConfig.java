/*
 * Reads tuning values for one-key optimize from CloudControlManager under group 6, each under its
 * own key, and falls back to a fixed default. A getter returns the default when the cloud value is
 * null or fails to parse, and logs which of the two cases happened. Nothing is cached, so every
 * call asks CloudControlManager again and a changed cloud value takes effect on the next call.
 * Only getHomeScanTime converts its value, from minutes to milliseconds. The int getters return
 * the parsed number as is, with no range check.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.config;

import android.content.Context;

import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class CloudControlConfig {
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000. Boxed, and unboxed when used as the
     * fallback.
     */
    public static final Long defaultHomeScanTime = 10 * 60 * 1000L;

    /**
     * The cloud value is read as whole minutes. For example, "15" gives 15 * 60000 = 900000 ms,
     * and "abc" hits NumberFormatException and returns 600000.
     */
    public static long getHomeScanTime(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getHomeScanTime");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_scan_time");
        long value = defaultHomeScanTime;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getHomeScanTime cloudValue null");
        } else {
            try {
                // The multiplication is done in long arithmetic because Long.parseLong returns a
                // long, so 60 * 1000 is widened before the product.
                value = 60 * 1000 * Long.parseLong(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getHomeScanTime fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getHomeScanTime"+ String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 2. A value such as " 3" with surrounding spaces fails Integer.parseInt and also
     * falls back to 2.
     */
    public static int getAppcacheHour(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getAppcacheHour");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_appcache_hour");
        int value = 2;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppcacheHour cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getAppcacheHour fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppcacheHour"+ String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 5. Values like "0" or "-1" parse and are returned unchanged.
     */
    public static int getBackgroudNumLow(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getBackgroudNumLow");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_backgroud_num_low");
        int value = 5;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudNumLow cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getBackgroudNumLow fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudNumLow" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 30. The code does not check that the result is at least getBackgroudNumLow, so
     * the two cloud values are independent.
     */
    public static int getBackgroudNumHigh(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getBackgroudNumHigh");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_backgroud_num_high");
        int value = 30;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudNumHigh cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getBackgroudNumHigh fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudNumHigh" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 100. A number beyond the int range makes parseInt throw and returns 100.
     */
    public static int getBackgroudMemLow(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getBackgroudMemLow");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_backgroud_mem_low");
        int value = 100;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudMemLow cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getBackgroudMemLow fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudMemLow" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 400. No ordering against getBackgroudMemLow is enforced here.
     */
    public static int getBackgroudMemHigh(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getBackgroudMemHigh");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_backgroud_mem_high");
        int value = 400;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudMemHigh cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getBackgroudMemHigh fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getBackgroudMemHigh" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 24, returned without conversion, unlike the minutes-to-milliseconds scaling in
     * getHomeScanTime.
     */
    public static int getAppGarbageTimeLow(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeLow");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_appgarbage_time_low");
        int value = 24;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeLow cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeLow fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeLow" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 72. It is read under a key independent of the low value.
     */
    public static int getAppGarbageTimeHigh(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeHigh");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_appgarbage_time_high");
        int value = 72;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeHigh cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeHigh fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageTimeHigh" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 20. An unparsable cloud string leaves it at 20.
     */
    public static int getAppGarbageMemLow(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemLow");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_appgarbage_mem_low");
        int value = 20;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemLow cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemLow fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemLow" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 60. The key string used here is read exactly as written, so a cloud entry only
     * applies if it uses this same spelling.
     */
    public static int getAppGarbageMemHigh(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemHigh");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_appgarbaged_mem_high");
        int value = 60;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemHigh cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemHigh fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getAppGarbageMemHigh" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 72, taken from the key named in the call.
     */
    public static int getCCAntivirusTime(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getCCAntivirusTime");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_onekeyoptimize_antivirus_mem_time");
        int value = 72;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getCCAntivirusTime cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getCCAntivirusTime fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getCCAntivirusTime" + String.valueOf(value));
        return value;
    }

    /**
     * Defaults to 24. It is read under a home-screen key rather than a cc_onekeyoptimize_ key, but
     * from the same group 6.
     */
    public static int getCCHomeAntivirusHour(Context context) {
        LogUtils2.logVerbose("OneKeyOptimizeCloudControlUtil", "getCCHomeAntivirusHour");
        String cloudValueByKey = CloudControlManager.getInstance(context).getCloudValueByKey(6, "cc_home_antivirus_hour");
        int value = 24;
        if (cloudValueByKey == null) {
            LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getCCHomeAntivirusHour cloudValue null");
        } else {
            try {
                value = Integer.parseInt(cloudValueByKey);
            } catch (NumberFormatException e) {
                LogUtils2.logError("OneKeyOptimizeCloudControlUtil", "getCCHomeAntivirusHour fail");
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeCloudControlUtil", "getCCHomeAntivirusHour" + String.valueOf(value));
        return value;
    }
}
