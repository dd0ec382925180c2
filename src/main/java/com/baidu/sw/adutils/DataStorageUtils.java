/*
 * Builds path strings for the app's own storage. getAppDataDir supplies the base data directory,
 * and the files, bin, temp and lib helpers append fixed segments to it using the platform
 * separator. Other methods return the cache directory, the download folder, /data, another
 * package's data directory or the external storage root, and most of them return null when they
 * fail.
 */
package com.baidu.sw.adutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.baidu.bairInject.Hack;

import java.io.File;

public class DataStorageUtils {

    /**
     * application layout path
     */
    public static final String SLASH = File.separator;
    public static final String FILES = "files";
    public static final String BIN = "bin";
    public static final String TEMP = "temp";

    public DataStorageUtils() {
        Class<Hack> c = Hack.class;
    }

    public static String getAppDataDir(Context ctx) {
        // A null context, a null package manager or an empty package name give null. If the
        // package lookup fails, the package name itself is returned in place of a directory.
        String path = null;
        if (ctx == null) {
            return path;
        }

        PackageManager pm = ctx.getPackageManager();
        if (pm == null) {
            return null;
        }

        String pkgName = ctx.getPackageName();
        if (StringUtils.isEmpty(pkgName)) {
            return path;
        }

        try {
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            path = pi.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            path = pkgName;
        }
        return path;
    }

    // file storage
    public static String getSDKDataFilesPath(Context ctx) {
        // The result is nested under files twice, so it ends in files/files, for example
        // dataDir/files/files.
        return getAppDataFilesPath(ctx) + SLASH + FILES;
    }

    public static String getSDKDataBinaryPath(Context ctx) {
        return getAppDataFilesPath(ctx) + SLASH + BIN;
    }

    public static String getSDKDataTempPath(Context ctx) {
        return getAppDataFilesPath(ctx) + SLASH + TEMP;
    }

    public static String getAppDataFilesPath(Context ctx) {
        // A null data directory is concatenated as the text null, which gives null/files.
        return getAppDataDir(ctx) + SLASH + FILES;
    }

    public static String getAppDataLibPath(Context ctx){
        return getAppDataDir(ctx) + SLASH + "lib";
    }

    public static String getAppCacheDir(Context ctx) {

        String path = null;
        try {
            path = ctx.getCacheDir().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * get /data directory
     */
    public static String getEnvironmentDataDir() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * get download directory
     */
    public static String getDownloadFolder(Context ctx) {
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // This is null when shared storage is not available to getExternalFilesDir.
        return dir == null ? null : dir.toString();
    }

    /**
     * @param packageName plugin/app package name
     */
    public static String getAnyDataDir(String packageName,Context ctx){
        String path = null;
        try {
            // Any lookup failure, including an unknown package, is swallowed and yields null.
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(packageName,0);
            path = pi.applicationInfo.dataDir;
        } catch (Exception e) {
        }
        return path;
    }



    public static String getSDDir() {
        /*检查SDCard存在读写是否存在问题*/
        if (!SDCardUtils.isExternalStorageAvailable()
                || SDCardUtils.isExternalStorageReadOnly()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
