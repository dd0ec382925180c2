package com.baidu.mobileguardian.common.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 应用缓存的统计与清理, 存储空间.
 */
public class CacheCleaner {
    private static final String TAG = "CacheCleaner";

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static File getExternalCacheDir(String packageName) {
        return new File(getStoragePath() + "/Android/data/" + packageName + "/cache");
    }

    /**
     * 应用缓存大小: 系统统计(有权限时)加上外部存储上的缓存目录.
     */
    public static long getCacheSize(Context context, String packageName) {
        long size = 0;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                StorageStatsManager ssm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
                StorageStats stats = ssm.queryStatsForUid(ai.storageUuid, ai.uid);
                size = stats.getCacheBytes();
            } catch (Exception e) {
                // 没有权限或包不存在
                size = 0;
            }
        }
        if (size == 0) {
            size = FileUtils2.getSize(getExternalCacheDir(packageName));
        }
        return size;
    }

    public static long getPackageCacheInfo(Context context, String packageName) {
        return getCacheSize(context, packageName);
    }

    /**
     * @param relative 为true时folder是相对存储根目录的路径
     */
    public static long getSize(Context context, String folder, boolean relative) {
        File file = relative ? new File(getStoragePath(), folder) : new File(folder);
        return FileUtils2.getSize(file);
    }

    /**
     * 清理所有应用的缓存: 请系统释放缓存, 再删除外部存储上各应用的缓存目录.
     */
    public static void clean(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            Method m = pm.getClass().getMethod("freeStorageAndNotify", long.class,
                    Class.forName("android.content.pm.IPackageDataObserver"));
            m.invoke(pm, Long.MAX_VALUE, null);
        } catch (Throwable e) {
            LogUtils2.logDebug(TAG, "freeStorageAndNotify unavailable " + e);
        }
        for (PackageInfo pi : SystemServiceUtils.getInstalledPackages(pm, 0)) {
            FileUtils2.deleteFile(getExternalCacheDir(pi.packageName));
        }
        File own = context.getCacheDir();
        if (own != null) {
            File[] children = own.listFiles();
            if (children != null) {
                for (File child : children) {
                    FileUtils2.deleteFile(child);
                }
            }
        }
    }

    /**
     * 清理一个应用的缓存: 删除外部存储上它的缓存目录.
     */
    public static void clean(String packageName) {
        FileUtils2.deleteFile(getExternalCacheDir(packageName));
    }

    public static void clearCache(Context context) {
        clean(context);
    }

    private static StatFs getStatFs() {
        return new StatFs(getStoragePath());
    }

    public static long getTotalStorageSize() {
        try {
            return getStatFs().getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getAvailableStorageSize() {
        try {
            return getStatFs().getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getTotalSize() {
        return getTotalStorageSize();
    }

    public static long getAvailableSize() {
        return getAvailableStorageSize();
    }
}
