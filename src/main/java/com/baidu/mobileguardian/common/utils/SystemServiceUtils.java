package com.baidu.mobileguardian.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统服务的包装, 系统调用抛出异常时返回空列表.
 */
public class SystemServiceUtils {

    public static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> list = null;
        try {
            list = am.getRunningAppProcesses();
        } catch (Exception e) {
            LogUtils2.logWarning("SystemServiceUtils", "getRunningAppProcesses " + e);
        }
        return list != null ? list : new ArrayList<ActivityManager.RunningAppProcessInfo>();
    }

    @SuppressWarnings("deprecation")
    public static List<ActivityManager.RunningServiceInfo> getRunningServices(ActivityManager am, int maxNum) {
        List<ActivityManager.RunningServiceInfo> list = null;
        try {
            list = am.getRunningServices(maxNum);
        } catch (Exception e) {
            LogUtils2.logWarning("SystemServiceUtils", "getRunningServices " + e);
        }
        return list != null ? list : new ArrayList<ActivityManager.RunningServiceInfo>();
    }

    public static List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
        List<PackageInfo> list = null;
        try {
            list = pm.getInstalledPackages(flags);
        } catch (Exception e) {
            LogUtils2.logWarning("SystemServiceUtils", "getInstalledPackages " + e);
        }
        return list != null ? list : new ArrayList<PackageInfo>();
    }
}
