/*
 * Finds the component now in the foreground. Before Lollipop it takes the top activity of the
 * first task with running activities. From Lollipop on, it looks for a foreground, visible process
 * belonging to Settings or an app uid, and failing that, the package used most recently in the
 * last two seconds according to UsageStatsManager. On these newer paths the ComponentName's class
 * part is the class name of the info object, so only its package part tells which app is in front.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Field;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class RunningComponentUtils {
    @SuppressWarnings("deprecation")
    public static ComponentName getForegroundComponent(ActivityManager activityManager,
            Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getRecentComponent(activityManager, context);
        } else {
            return getTopTaskComponent(activityManager);
        }
    }

    public static ComponentName getTopTaskComponent(ActivityManager activityManager) {
        // Asks for the top task only; a task with no running activities, or an empty list, gives
        // null.
        List<RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null) {
            for (RunningTaskInfo info : tasks) {
                if (info.numRunning > 0) {
                    return info.topActivity;
                }
            }
        }
        return null;
    }

    public static ComponentName getRecentComponent(ActivityManager activityManager, Context context) {
        List<RunningAppProcessInfo> tasks = activityManager.getRunningAppProcesses();
        if (tasks == null) {
            return null;
        }
        for (RunningAppProcessInfo info : tasks) {
            // The first process that passes all three checks wins, and its process name is used as
            // the package.
            if (isForegroundImportance(info) && isTrackedProcess(info) && isVisibleProcess(info)) {
                return new ComponentName(info.processName, info.getClass().getName());
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context
                    .getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();

            List<UsageStats> lstStats = null;
            // Queries usage over the last 2000 ms; an empty or null result falls through to null.
            lstStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    time - 1000 * 2,
                    time);
            if (lstStats != null && lstStats.size() > 0) {
                // Keyed by last-used time, so lastKey is the most recent entry; when two entries
                // share a time, the later one in the list replaces the earlier.
                SortedMap<Long, UsageStats> lstUsage = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStats : lstStats) {
                    lstUsage.put(usageStats.getLastTimeUsed(), usageStats);
                }

                if (lstUsage != null && !lstUsage.isEmpty()) {
                    return new ComponentName(lstUsage.get(lstUsage.lastKey()).getPackageName(),
                            lstUsage.get(lstUsage.lastKey()).getClass().getName());
                }
            }
        }

        return null;
    }

    public static boolean isForegroundImportance(RunningAppProcessInfo processInfo) {
        // Both foreground importance and an unknown importance reason are required.
        return processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && processInfo.importanceReasonCode == RunningAppProcessInfo.REASON_UNKNOWN;
    }

    public static boolean isTrackedProcess(RunningAppProcessInfo processInfo) {
        // Accepts Settings running as the system uid, or any uid from 10000 to 19998 inclusive.
        return (processInfo.processName.equals("com.android.settings")
                        && processInfo.uid == Process.SYSTEM_UID) || (processInfo.uid >= 10000
                && processInfo.uid < 19999);
    }

    public static boolean isVisibleProcess(RunningAppProcessInfo processInfo) {
        // A flags value of -1 means the field could not be read, so the process counts as not
        // visible.
        int flags = getProcessFlags(processInfo);

        if (flags == -1) {
            return false;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Above Jelly Bean the 0x04 bit must be set, and on every version the 0x02 bit must be
            // clear: 0x04 passes, while 0x06 and 0x00 fail.
            if ((flags & 0x04) != 0x04) {
                return false;
            }
        }

        if ((flags & 0x02) == 0x02) {
            return false;
        }

        return true;
    }

    public static int getProcessFlags(RunningAppProcessInfo processInfo) {
        int flags = 0;
        Class<?> clsActivityManager = processInfo.getClass();
        try {
            // Read by reflection; a missing field returns -1, while an access error leaves 0,
            // which fails the 0x04 test above Jelly Bean.
            Field field = clsActivityManager.getField("flags");
            flags = field.getInt(processInfo);

        } catch (NoSuchFieldException e) {
            flags = -1;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return flags;
    }
}
