package com.baidu.mobileguardian.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Pair;

import java.util.List;

/**
 * 任务栈中的Activity.
 */
public class ActivityUtils {

    @SuppressWarnings("deprecation")
    private static List<ActivityManager.RunningTaskInfo> getTasks(ActivityManager am, int max) {
        try {
            return am.getRunningTasks(max);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 栈顶Activity的(包名, 类名), 取不到时返回defValue.
     */
    public static Pair<String, String> getTopActivity(ActivityManager am, Pair<String, String> defValue) {
        List<ActivityManager.RunningTaskInfo> tasks = am != null ? getTasks(am, 1) : null;
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return defValue;
        }
        ComponentName top = tasks.get(0).topActivity;
        return new Pair<String, String>(top.getPackageName(), top.getClassName());
    }

    public static String getTopPackageName(ActivityManager am) {
        Pair<String, String> top = getTopActivity(am, null);
        return top != null ? top.first : null;
    }

    public static boolean isTopActivity(String className, Context context) {
        Pair<String, String> top = getTopActivity(SystemServiceUtils.getActivityManager(context), null);
        return top != null && className.equals(top.second);
    }

    /**
     * 该Activity是否在某个任务栈中(栈底或栈顶).
     */
    public static boolean isRunning(String className, Context context) {
        List<ActivityManager.RunningTaskInfo> tasks = getTasks(SystemServiceUtils.getActivityManager(context), 100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if ((task.topActivity != null && className.equals(task.topActivity.getClassName()))
                    || (task.baseActivity != null && className.equals(task.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
