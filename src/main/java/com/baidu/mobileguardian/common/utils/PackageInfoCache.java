/*
 * Caches this app's package info in static fields after the first successful lookup, so later
 * calls skip the package manager. getVersionName triggers the load and falls back to the caller's
 * default until a load succeeds.
 */
package com.baidu.mobileguardian.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * PackageManager包信息缓存.
 */
public class PackageInfoCache {
    private static boolean initialized = false;
    private static int uid;
    private static String versionName;
    private static int versionCode;
    private static long firstInstallTime;

    private static void ensureInfoLoaded(Context context) {
        if(initialized){
            return;
        }

        PackageInfo pkgInfo = PackageUtils2.getPackageInfo(context, context.getPackageName());//获取当前包的info信息
        // A failed lookup leaves initialized false, so the next call retries.
        if (pkgInfo == null) {
            return;
        }

        initialized = true;
        uid = pkgInfo.applicationInfo.uid;
        versionName = pkgInfo.versionName;
        versionCode = pkgInfo.versionCode;
        firstInstallTime = pkgInfo.firstInstallTime;
    }

    /**
     * 获取当前apk版本名.
     * @param context 上下文
     * @param defaultValue 默认缺省值
     */
    public static String getVersionName(Context context, String defaultValue) {
        ensureInfoLoaded(context);
        return initialized? versionName:defaultValue;//由表达式控制返回值,成立返回版本名,不成立返回传过来的默认值
    }
}
