/*
 * Package metadata helpers built on the PackageManager obtained from SystemServiceUtils. Archive
 * and installed-package lookups are turned into AppInfo2 records, with the label passed through
 * NumberParser.parse and the icon loaded when possible. A package that is not found, or an archive
 * that fails to parse, gives null. isSystemApp classifies a package by its rank from
 * PackageManagerHelper and caches the app's own rank in a static field. The other helpers build an
 * app-details settings intent and list home-screen packages.
 */
package com.baidu.mobileguardian.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.hidden.api.PackageManagerHelper;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils2 {

    /**
     * -1 means not looked up yet; the field is static, so once isSystemApp sets it the value is
     * shared by every caller in the process.
     */
    private static int cachedPrivilegeLevel = -1;

    /**
     * Parses an APK file that need not be installed; any exception during parsing is swallowed and
     * gives null, as does a missing package manager.
     */
    public static PackageInfo getArchivePackageInfo(
            Context context, String archivePath, int flags) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            if (pm != null) {
                packageInfo = pm.getPackageArchiveInfo(archivePath, flags);
            }
        } catch (Exception e) {
        }
        return packageInfo;
    }

    public static AppInfo2 getAppInfoFromApk(Context context, String filePath) {
        AppInfo2 appInfo = null;
        PackageManager pm = SystemServiceUtils.getPackageManager(context);
        if (pm != null) {
            PackageInfo packageInfo = getArchivePackageInfo(context, filePath, 0);
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Pointing both source paths at the archive lets the package manager load the
                // label and icon from the file's own resources, since the package is not
                // installed.
                applicationInfo.sourceDir = filePath;
                applicationInfo.publicSourceDir = filePath;
                // firstInstallTime is not set for an archive and stays 0.
                appInfo = new AppInfo2();
                appInfo.packageName = packageInfo.packageName;
                appInfo.versionName = packageInfo.versionName;
                appInfo.versionCode = packageInfo.versionCode;
                CharSequence label = pm.getApplicationLabel(applicationInfo);
                if (label != null) {
                    appInfo.label = NumberParser.parse(label.toString());
                } else {
                    appInfo.label = null;
                }
                // If loading the icon fails, icon stays null but the record is still returned.
                try {
                    appInfo.icon = pm.getApplicationIcon(applicationInfo);
                } catch (Exception e) {
                }
            }
        }
        return appInfo;
    }

    /**
     * Returns null when the package is not installed; this is the only helper here that fills
     * firstInstallTime.
     */
    public static AppInfo2 getInstalledAppInfo(Context context, String packageName) {
        AppInfo2 appInfo = null;
        try {
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            if (pm != null) {
                // Throws NameNotFoundException for an unknown package, which skips creating the
                // record, so null is returned.
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                appInfo = new AppInfo2();
                appInfo.packageName = packageName;
                appInfo.label = NumberParser.parse(applicationInfo.loadLabel(pm).toString());
                try {
                    appInfo.icon = applicationInfo.loadIcon(pm);
                } catch (Exception e) {
                }
                appInfo.versionName = packageInfo.versionName;
                appInfo.versionCode = packageInfo.versionCode;
                appInfo.firstInstallTime = packageInfo.firstInstallTime;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appInfo;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            if (pm != null) {
                packageInfo = pm.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }

    /**
     * Rank 0 or 2 counts as system. Rank -1 falls back to the calling app's own rank and gives
     * true only when that rank is 2. Any other rank, or a null package, gives false. Example: rank
     * 1 returns false without touching the cache.
     */
    public static boolean isSystemApp(PackageInfo packageInfo) {
        if (packageInfo != null) {
            int privilegeLevel = PackageManagerHelper.getAppRank(packageInfo);
            if (privilegeLevel == 2
                    || privilegeLevel == 0) {
                return true;
            }
            if (privilegeLevel == -1) {
                // the own rank is looked up once and cached
                if (cachedPrivilegeLevel == -1) {
                    // If getSelfRank itself returns -1, nothing is cached and the lookup repeats
                    // on every call.
                    cachedPrivilegeLevel = PackageManagerHelper.getSelfRank();
                }
                return cachedPrivilegeLevel == 2;
            }
        }
        return false;
    }

    /**
     * Builds a package: URI from the name; the caller is responsible for starting the intent and
     * adding any flags.
     */
    public static Intent createAppDetailsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    /**
     * Adds the package of each activity that answers MAIN with the HOME category, so a package
     * with several home activities appears more than once. Returns an empty list, never null, when
     * there is no package manager or nothing resolves.
     */
    public static ArrayList<String> getHomeLauncherPackages(Context context) {
        ArrayList<String> homePackages = new ArrayList<String>();

        PackageManager pm = SystemServiceUtils.getPackageManager(context);

        Intent queryIntent = new Intent(Intent.ACTION_MAIN);
        queryIntent.addCategory(Intent.CATEGORY_HOME);

        List<ResolveInfo> resolveInfos = null;
        if (pm != null) {
            resolveInfos = pm.queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);
        }
        if (resolveInfos == null || resolveInfos.size() == 0)
            return homePackages;

        for (ResolveInfo resolveInfo : resolveInfos) {
            homePackages.add(resolveInfo.activityInfo.packageName);
        }
        return homePackages;
    }
}
