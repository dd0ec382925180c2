package com.baidu.mobileguardian.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络与设备信息.
 */
public class SystemUtils2 {
    private static final String PREFS = "system_utils";
    private static final String KEY_CACHE_STAMP = "cache_stamp";

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /**
     * 当前网络类型(ConnectivityManager.TYPE_*, 1 为wifi), 无网络返回-1.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * 设备档次: 0 高, 1 中, 2 低(双核及以下或内存不足1G).
     */
    public static int getDeviceLevel(Context context) {
        int cores = Runtime.getRuntime().availableProcessors();
        long totalMem = 0;
        ActivityManager am = SystemServiceUtils.getActivityManager(context);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMem = info.totalMem;
        }
        if (cores <= 2 || (totalMem > 0 && totalMem < 1024L * 1024 * 1024)) {
            return 2;
        }
        return cores <= 4 ? 1 : 0;
    }

    /**
     * 缓存是否仍然有效: 自上次检查以来应用没有被更新过.
     * 不一致时记下当前值并返回false.
     */
    public static boolean isCacheValid(Context context) {
        long stamp;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            stamp = pi.lastUpdateTime;
        } catch (Exception e) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getLong(KEY_CACHE_STAMP, -1) == stamp) {
            return true;
        }
        prefs.edit().putLong(KEY_CACHE_STAMP, stamp).apply();
        return false;
    }
}
