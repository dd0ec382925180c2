/*
 * Static helpers for tap-to-accelerate. They create a home-screen shortcut to TapAccActivity and
 * store and read the last acceleration time in "tapaccconfig" prefs. They also decide whether
 * enough time has passed since that time and whether a result size is within a minimum. Both
 * thresholds come from the same cloud control group and fall back to defaults when the value is
 * missing or not a number.
 */
package com.baidu.mobileguardian.modules.onekeyacc;

import android.content.Context;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.ShortcutCreator;
import com.baidu.mobileguardian.modules.onekeyacc.view.TapAccActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class TapAccHelper {
    public static String TYPE_ONE = "1";
    public static String TYPE_TWO = "2";
    public static String TYPE_THREE = "3";
    public static String TYPE_FOUR = "4";

    public static void createShortcut(Context context) {
        Context appContext = ApplicationUtils.getApplicationContext();
        // Uses the application context from ApplicationUtils rather than the given one.
        ShortcutCreator.create(appContext, R.string.short_cut_name, 2130903042, TapAccActivity.class.getName());
    }

    private static long getLastAccTime(Context context) {
        // Returns 0 when nothing has been stored yet, so isIntervalElapsed then sees the full
        // current epoch time as the distance and returns true.
        return SharedPrefsManager.getInstance().getLong(context, "tapaccconfig", "last_acc_time", 0L);
    }

    public static void setLastAccTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(context,"tapaccconfig", "last_acc_time", time);
    }

    public static boolean isIntervalElapsed(Context context) {
        long lastAccTime = getLastAccTime(context);
        long distance = System.currentTimeMillis() - lastAccTime;
        // Example with the 5000 ms default: last acceleration 10,000 ms ago gives true, and 3,000
        // ms ago gives false. A distance of zero or less, when the stored time is now or in the
        // future, also counts as elapsed.
        if(distance >= getAccIntervalMillis(context) || distance <= 0) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * The cloud value is read as seconds and multiplied by 1000, e.g. "30" gives 30,000 ms. The
     * default is already in milliseconds and is returned unscaled.
     */
    public static long getAccIntervalMillis(Context context) {//毫秒
        long time = 5 * 1000;//默认5秒
        String cloudValue = CloudControlManager.getInstance(context).getCloudValueByKey(6, "tap_acc_time_internal");
        if(cloudValue == null) {
            LogUtils2.logDebug("OneKeyApi", "TimeInternal cloudValue is null");
            return time;
        }
        try {
            time = Long.parseLong(cloudValue);
        } catch (NumberFormatException e) {
            LogUtils2.logDebug("OneKeyApi", "get cloud policy value fail");
            return time;
        }
        LogUtils2.logDebug("OneKeyApi", " tapacc time is " + String.valueOf(time) + " second");
        return time * 1000;
    }

    public static boolean isSizeWithinLimit(Context context, double size) {
        // True when size is at most the minimum in bytes. With the default of 52,428,800 bytes, a
        // 10 MB size gives true.
        if(size <= getMinResultSize(context)) {
            return true;
        }else {
            return false;
        }
    }

    //获取最小结果大小,单位：字节
    private static long getMinResultSize(Context context) {
        // 50 × 1024 × 1024 = 52,428,800 bytes, which fits in an int before widening.
        long defaultSize = 50 * 1024 * 1024;//50M默认
        String cloudValue = CloudControlManager.getInstance(context).getCloudValueByKey(6, "tap_acc_min_result_size");
        if(cloudValue == null) {
            LogUtils2.logDebug("OneKeyApi", "MinResult cloudValue is null");
            return defaultSize;
        }
        int size = 0;
        try {
            size = Integer.parseInt(cloudValue);
        } catch (NumberFormatException e) {
            LogUtils2.logDebug("OneKeyApi", "get cloud policy value fail");
            return defaultSize;
        }
        LogUtils2.logDebug("OneKeyApi", " tapacc MinSize is " + String.valueOf(size) + " MB");
        // The cloud value is in MB. Multiplying by the long 1048576L does the product in long,
        // e.g. "100" gives 104,857,600 bytes.
        return size * 1048576L;
    }

    public static void reportStat(String type) {
        // Sends the given type string as the value of the report.
        StatisticsReporter.reportCommand(10001,
                1, "2",
                type);
    }
}
