/*
 * Builds and keeps a list of installed packages with their labels, APK paths, flag checks and
 * cache info, and collects app-cache trash entries. getInstalledApps queries the package manager
 * once and reuses the filled list afterwards. addAppCache appends each entry to both the full
 * results and a batch list. fetchNewResults hands out a copy of the batch and marks it fetched, so
 * the next add starts a fresh batch. clearResults empties only the full results.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppCacheScanner {

    private Context context;

    /**
     * Filled by the first getInstalledApps call that finds packages. While it is empty, every call
     * queries again, so a device reporting no packages is queried each time.
     */
    private ArrayList<AppInfo2> arrInstalledApp = new ArrayList<AppInfo2>();

    public AppCacheScanner(Context context) {
        this.context = context;
        // references the injection marker class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Synchronized so concurrent callers can't both fill the list. Returns null, caching nothing,
     * when the context gives no package manager.
     */
    public synchronized ArrayList<AppInfo2> getInstalledApps() {
        if (arrInstalledApp.size() == 0) {
            PackageManager mPackageManager = context.getPackageManager();
            if (mPackageManager == null) {
                return null;
            }
            List<PackageInfo> listApplication = SystemServiceUtils
                    .getInstalledPackages(mPackageManager, 0);
            LogUtils2.logVerbose("AppCacheData", "本机已安装的软件：");
            for (PackageInfo packageInfo : listApplication) {
                LogUtils2.logVerbose("AppCacheData", "本机已安装："
                        + packageInfo.packageName);
                // Each entry combines the package name, loaded label, source path, three flag
                // checks, a second system check from PackageUtils2 and the cache info from
                // CacheCleaner.
                arrInstalledApp
                        .add(new AppInfo2(
                                packageInfo.packageName,
                                packageInfo.applicationInfo.loadLabel(
                                        mPackageManager).toString(),
                                packageInfo.applicationInfo.sourceDir,
                                isSystemApp(packageInfo.applicationInfo),
                                isOnExternalStorage(packageInfo.applicationInfo),
                                isHardwareAccelerated(packageInfo.applicationInfo),
                                PackageUtils2.isSystemApp(packageInfo),
                                CacheCleaner.getPackageCacheInfo(context,
                                        packageInfo.packageName)));
            }
        }
        return arrInstalledApp;
    }

    /**
     * Each flag check masks ApplicationInfo.flags with one constant and is true only when that bit
     * is set.
     */
    private boolean isSystemApp(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            return true;
        }
        return false;
    }

    private boolean isOnExternalStorage(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE) {
            return true;
        }
        return false;
    }

    private boolean isHardwareAccelerated(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_HARDWARE_ACCELERATED) == ApplicationInfo.FLAG_HARDWARE_ACCELERATED) {
            return true;
        }
        return false;
    }

    /**
     * results keeps every entry until cleared, while newResults keeps only the entries added since
     * the last fetch.
     */
    List<BaseTrashData> results = new LinkedList<BaseTrashData>();
    List<BaseTrashData> newResults = new LinkedList<BaseTrashData>();
    private boolean newResultsFetched = false;

    public boolean addAppCache(AppInfo2 app, long size) {
        BaseTrashData data = new BaseTrashData(1, -1, size, app.packageName);
        // A batch that has been fetched is dropped before adding. For example, add A, fetch, then
        // add B makes the next fetch return only B.
        if (newResultsFetched) {
            newResults.clear();
            newResultsFetched = false;
        }
        newResults.add(data);
        // List.add on a LinkedList always returns true.
        return results.add(data);
    }

    /**
     * Returns a copy, so later batch clears don't change the caller's list. The batch itself stays
     * until the next add.
     */
    public List<BaseTrashData> fetchNewResults() {
        newResultsFetched = true;
        List<BaseTrashData> dst = new LinkedList<BaseTrashData>(newResults);
        return dst;
    }

    /**
     * The flag is ignored and the live list is returned, so callers see later additions and
     * clears.
     */
    public List<BaseTrashData> getResults(int flag) {
        return results;
    }

    /**
     * The subtype is ignored, and the batch list is left untouched.
     */
    public void clearResults(int subtype) {
        results.clear();
    }
}
