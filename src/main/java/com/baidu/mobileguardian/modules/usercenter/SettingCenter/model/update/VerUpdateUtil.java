/*
 * Locates the single APK download file and decides whether a downloaded package is worth keeping.
 * getDownloadPath builds and caches the path under the app's external files directory.
 * isPreDownloadReady accepts the file only if it parses as an APK with a higher versionCode than
 * the installed app.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;

import java.io.File;

public class VerUpdateUtil
{
    /**
     * Cached path: empty until first computed, and it stays empty while external storage is
     * unavailable, so getDownloadPath retries on each call.
     */
    public static  String dlPath="";

    public static String getDownloadPath()
    {
        if (dlPath == null ||  dlPath.isEmpty()) {
            Context context = ApplicationUtils.getApplicationContext();
            File tempPath = context.getExternalFilesDir(null);//get the app's external files dir

            if (tempPath != null) {
                // Example: a files dir of /x/files yields /x/files/InstallerUpdate/Installer.Apk;
                // the directory is created before the file name is appended.
                dlPath = tempPath.getPath();
                dlPath += "/InstallerUpdate/";
                FileUtils2.createDir(dlPath);
                dlPath += "Installer.Apk";
            } else {
                LogUtils2.logDebug("verUpdUtil", "get dl path faild error for sd card invalid");
            }
        }

        LogUtils2.logDebug("verUpdUtil", "dl path " + dlPath);
        return dlPath;
    }

    public static boolean isPreDownloadReady()
    {
        // check download file if exist
        Context context = ApplicationUtils.getApplicationContext();
        LogUtils2.logDebug("verUpdUtil", "into is pre dl file ready");
        if (!FileUtils2.exists(VerUpdateUtil.getDownloadPath())) {
            LogUtils2.logDebug("verUpdUtil", "pre dl path isn't mounted" + dlPath);
            return false;
        }
        PackageInfo dlPackageInfo = PackageUtils2.getArchivePackageInfo(context,
                VerUpdateUtil.getDownloadPath(), 1);
        if (dlPackageInfo == null) {
            LogUtils2.logDebug("verUpdUtil", "pre dl package info faild");
            return false;
        }

        PackageInfo pkgInfo = PackageUtils2.getPackageInfo(context, context.getPackageName());
        boolean apkFileExist = false;
        // If the app's own package info cannot be read, the file is kept but false is returned.
        if (pkgInfo != null) {
            LogUtils2.logDebug("verUpdUtil", "curr dl ver " + pkgInfo.versionName +
                    "ver code" + pkgInfo.versionCode);
            LogUtils2.logDebug("verUpdUtil", "pre dl apk ver " + dlPackageInfo.versionName +
                    "ver code" + dlPackageInfo.versionCode);
            // Only a strictly greater versionCode keeps the file; an equal or lower one, e.g.
            // installed 120 vs downloaded 120, deletes it and returns false.
            if (pkgInfo.versionCode < dlPackageInfo.versionCode) {
                apkFileExist = true;
            }

            if (!apkFileExist) {
                LogUtils2.logDebug("verUpdUtil", "pre dl apk version invalid. delete it");
                FileUtils2.deleteFile(new File(VerUpdateUtil.getDownloadPath()));
            }
        }

        return apkFileExist;
    }
}
