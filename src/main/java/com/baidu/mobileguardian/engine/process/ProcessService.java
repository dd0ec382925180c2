/*
 * Keeps a per-package protection type backed by the apprunning table and scans running third-party
 * apps into ProcessItem lists for a callback. The singleton loads the table into protectedList at
 * construction and registers a receiver. setProtectedType writes or deletes rows and broadcasts a
 * change action, after which the receiver reloads protectedList from the database. scanProcesses
 * fills one shared package map, item list and pid map, either from ActivityManager processes and
 * services before Android 5.1 or from /proc from 5.1 on. It skips system, own, protected, launcher
 * and input-method packages, then can add memory figures per pid, filters the items and reports
 * progress.
 */
package com.baidu.mobileguardian.engine.process;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemInfoUtils;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ProcessService {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile ProcessService instance;

    /**
     * 系统黑名单，这些包没必要显示
     * 
     * <pre>
     * 黑名单规则：
     * 1、以”.”结尾的名称，表示前缀匹配
     * 2、路径全称，表示精确匹配
     * </pre>
     */
    private static final String[] systemPackages = {
            "com.android.providers.", "system", "com.android.phone", "android",
            "com.android.systemui", "com.baidu.superservice"
    };

    private static final String[] ttsPackages = {
            "com.google.android.tts", "android.speech.tts.TtsEngines"
    };

    private static HashSet<String> extraSetA = new HashSet<String>();
    private static HashSet<String> extraSetB = new HashSet<String>();

    /**
     * Cached input method package and the elapsedRealtime of its last query, refreshed at most
     * every 30 seconds; these statics are read and written without a lock.
     */
    private static String inputMethodPackage = null;
    private static long inputMethodTime = 0;
    /**
     * Cached default launcher package and the time it was resolved; getHomePackage refreshes it at
     * most every 5 minutes.
     */
    private static String homePackage = null;
    private static long homeTime = 0;
    /**
     * Filled once by getHomePackages and returned to callers as this same list, so they all share
     * it.
     */
    private static ArrayList<String> homePackages = new ArrayList<String>();

    /**
     * Built from the application context, so the long-lived singleton keeps no reference to the
     * caller's context.
     */
    private final ProcessControlDbHelper dbHelper;

    /**
     * In-memory copy of the apprunning rows (package name and type). Every access synchronizes on
     * the list itself, and loadProtectedList replaces its whole content.
     */
    private final List<ProcessSummary> protectedList = new ArrayList<ProcessSummary>();

    ProtectTypeChangedReceiver receiver;

    /**
     * Registers a single receiver per instance for the same action that setProtectedType and
     * removeProtected send, so every change leads to loadProtectedList re-reading the database.
     */
    private void initReceiver(Context context) {
        if (receiver == null) {
            IntentFilter filter = new IntentFilter(
                    "action.acc.protected.type.changed");
            receiver = new ProtectTypeChangedReceiver(ProcessService.this);
            BroadcastUtils.registerInternal(context, receiver, filter);
        }
    }

    /**
     * The list is loaded before the receiver is registered, so a change broadcast arriving
     * afterwards reloads an already-filled list.
     */
    private ProcessService(Context context) {
        dbHelper = new ProcessControlDbHelper(context.getApplicationContext());
        loadProtectedList();
        initReceiver(context);
    }

    /**
     * Reads every row into a temporary list first and swaps it in under the lock, so readers never
     * see a half-filled list; on an exception the previous contents stay.
     */
    final void loadProtectedList() {
        List<ProcessSummary> tempList = new ArrayList<ProcessSummary>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Opening the database here can run the helper's onCreate or onUpgrade before the
            // query.
            db = dbHelper.getWritableDatabase();
            if (db != null) {
                cursor = db.query(ProcessControlDbHelper.APP_RUNNING_TABLE,
                        new String[] {
                                ProcessControlDbHelper.P_NAME,
                                ProcessControlDbHelper.P_TYPE
                        }, null, null,
                        null, null, null);
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ProcessSummary summary = new ProcessSummary();
                    summary.packageName = cursor.getString(0);
                    summary.type = cursor.getInt(1);
                    tempList.add(summary);
                }
                synchronized (protectedList) {
                    protectedList.clear();
                    protectedList.addAll(tempList);
                }
            }
        } catch (Exception e) {
            LogUtils2.logError("ProcessManagerImpl", "loadProtectedListFromDB fail: "
                    + e.toString());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor != null) {
                db.close();
            }
        }
    }

    /**
     * Drops the first in-memory entry for the package without touching the database, then
     * broadcasts the change so the list is also reloaded from the table.
     */
    private void removeProtected(Context context, String packageName) {
        synchronized (protectedList) {
            for (ProcessSummary summary : protectedList) {
                if (TextUtils.equals(summary.packageName, packageName)) {
                    protectedList.remove(summary);
                    // Leaving the loop right after remove is required: continuing a for-each over
                    // a list just modified throws ConcurrentModificationException.
                    break;
                }
            }
            BroadcastUtils.sendInternal(context,
                    new Intent("action.acc.protected.type.changed"));
        }

    }

    /**
     * Double-checked lazy singleton; the context is used only by the call that creates the
     * instance, and later arguments are ignored.
     */
    public static ProcessService getInstance(final Context context) {
        if (instance == null) {
            synchronized (ProcessService.class) {
                if (instance == null) {
                    instance = new ProcessService(context);
                }
            }
        }
        return instance;
    }

    /**
     * Lists every package with a HOME activity. After a non-empty result the list is never queried
     * again; an empty result makes the next call query once more.
     */
    public static synchronized ArrayList<String> getHomePackages(final Context context) {
        if (homePackages.isEmpty()) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            if (pm != null) {
                List<ResolveInfo> resolved = pm.queryIntentActivities(homeIntent, 0);
                for (int i = 0; resolved != null && i < resolved.size(); i++) {
                    String packageName = resolved.get(i).activityInfo.packageName;
                    homePackages.add(packageName);
                }
                // Sorting gives a stable order, so when exactly one launcher exists getHomePackage
                // can take element 0.
                Collections.sort(homePackages);
            }
        }
        return homePackages;
    }

    /**
     * Only these transitions change the table: 1 to -1, -1 to 2 and 0 to 2 write a row, and 2 to
     * -1 deletes it. Any other change only broadcasts. protectedList is not edited for writes; it
     * catches up when the broadcast reloads it. Example: an unknown package reads as 0, so setting
     * 2 stores a row with type 2.
     */
    public void setProtectedType(String packageName, int type, Context context) {
        SQLiteDatabase db = null;
        int curType = getProtectedType(packageName);

        if (type == curType) {
            return;
        }

        if (curType == 1 && type == -1
                || curType == -1 && type == 2
                || curType == 0 && type == 2) {
            // A request for 2 on a package currently at -1 is stored as 1, not 2.
            if (curType == -1 && type == 2) {
                type = 1;
            }
            ContentValues values = new ContentValues();
            values.put(ProcessControlDbHelper.P_NAME, packageName);
            values.put(ProcessControlDbHelper.P_TYPE, type);

            db = dbHelper.getWritableDatabase();
            db.replace(ProcessControlDbHelper.APP_RUNNING_TABLE, null, values);
            db.close();
        }

        // Leaving type 2 for -1 removes the row entirely, so the package reads as 0 afterwards,
        // not -1.
        if (curType == 2 && type == -1) {
            db = dbHelper.getWritableDatabase();
            if (db != null) {
                try {
                    db.delete(ProcessControlDbHelper.APP_RUNNING_TABLE, "p_name=?",
                            new String[] {
                                packageName
                            });

                } catch (Exception e) {

                } finally {
                    db.close();
                }
            }
            removeProtected(context, packageName);
        }

        // Sent for every call that passes the early return, including transitions that wrote
        // nothing; the receiver then reloads protectedList.
        BroadcastUtils.sendInternal(context,
                new Intent("action.acc.protected.type.changed"));
    }

    /**
     * Linear scan of the in-memory list; a package with no row yields 0.
     */
    public int getProtectedType(String packageName) {
        synchronized (protectedList) {
            for (ProcessSummary summary : protectedList) {
                if (summary.packageName != null && summary.packageName.equals(packageName)) {
                    return summary.type;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the protected entries of installed apps with type 1 or 2, filling icon and label on
     * the shared ProcessSummary objects themselves. Entries of uninstalled apps are pruned: type 2
     * rows are deleted, and type -1 goes through setProtectedType.
     */
    public List<ProcessSummary> getSummaries(Context context) {
        List<ProcessSummary> filteredList = new ArrayList<ProcessSummary>();
        List<AppInfo2> appList = AppManager.getInstance(context).getAllApps();
        HashMap<String, AppInfo2> appMap = new HashMap<String, AppInfo2>();
        for (AppInfo2 appInfo : appList) {
            appMap.put(appInfo.getPackageName(), appInfo);
        }
        synchronized (protectedList) {
            Iterator<ProcessSummary> iterator = protectedList.iterator();
            while (iterator.hasNext()) {
                ProcessSummary summary = iterator.next();
                if (appMap.containsKey(summary.packageName)) {
                    if (summary.type == 1 || summary.type == 2) {
                        AppInfo2 appInfo = appMap.get(summary.packageName);
                        summary.icon = appInfo.getIcon();
                        String label = appInfo.getLabel();
                        // An app with an empty label is shown by its package name instead.
                        if (TextUtils.isEmpty(label)) {
                            summary.label = summary.packageName;
                        } else {
                            summary.label = appInfo.getLabel();
                        }
                        filteredList.add(summary);
                    }
                } else {
                    if (summary.type == 2) {
                        SQLiteDatabase db = null;
                        // Opens a separate helper on the given context rather than using the
                        // dbHelper field, and deletes the row for the uninstalled package.
                        ProcessControlDbHelper dbHelper = new ProcessControlDbHelper(context);
                        db = dbHelper.getWritableDatabase();
                        if (db != null) {
                            try {
                                db.delete(ProcessControlDbHelper.APP_RUNNING_TABLE, "p_name=?",
                                        new String[] {
                                            summary.packageName
                                        }
                                        );
                            } catch (Exception e) {

                            } finally {
                                db.close();
                            }
                        }
                        // iterator.remove is the only way to drop an element from protectedList
                        // while this iterator is walking it without a
                        // ConcurrentModificationException.
                        iterator.remove();
                    }else if (summary.type == -1) {
                        // Runs while the protectedList lock is held; Java monitors are reentrant,
                        // so the nested lock in getProtectedType does not block. Traced through
                        // setProtectedType, -1 to 1 matches none of the write transitions, so only
                        // the change broadcast is sent.
                        setProtectedType(summary.packageName, 1, context);
                    }

                }
            }
        }
        return filteredList;
    }

    /**
     * Example: after a query at elapsedRealtime 100000 ms, every call up to 130000 ms returns the
     * cached value without querying.
     */
    public static String getInputMethodPackage(Context context) {
        if (inputMethodTime + 30 * 1000 < SystemClock.elapsedRealtime()) {
            inputMethodPackage = SystemInfoUtils.getInputMethodPackage(context);
            inputMethodTime = SystemClock.elapsedRealtime();
        }
        return inputMethodPackage;
    }

    /**
     * Resolves the default HOME activity at most every 5 minutes, otherwise returning the cached
     * value, which may be null.
     */
    public static String getHomePackage(Context context) {
        if (homeTime + 5 * 60 * 1000 < SystemClock.elapsedRealtime()) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            ResolveInfo resolveActivity = null;
            if (pm != null) {
                try {
                    // A SecurityException is swallowed, which leaves resolveActivity null and
                    // falls through to the list of launchers.
                    resolveActivity = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
                } catch (SecurityException e) {
                }
            }
            if (resolveActivity != null && resolveActivity.activityInfo != null) {
                homePackage = resolveActivity.activityInfo.packageName;
            } else {
                // Without a default, a launcher is taken only when exactly one is installed; with
                // several, homePackage keeps its previous value.
                ArrayList<String> homePackages = getHomePackages(context);
                if (homePackages.size() == 1) {
                    homePackage = homePackages.get(0);
                }
            }
            // The timestamp advances even when nothing was found, so the next attempt waits
            // another 5 minutes.
            homeTime = SystemClock.elapsedRealtime();
        }
        return homePackage;
    }

    /**
     * 系统级应用
     *
     * @param pkgName
     * @return
     */
    public static boolean isSystemPackage(String pkgName) {
        // Example: "com.android.providers.media" matches by prefix, while "android.foo" does not
        // match "android", which only matches exactly. pkgName must be non-null because equals is
        // called on it.
        for (String sysPkg : systemPackages) {
            if (pkgName.equals(sysPkg) || sysPkg.endsWith(".") && pkgName.startsWith(sysPkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the pkgList entry equal to the process name. Otherwise it uses the last entry, and
     * with no list it falls back to the process name. Example: process "com.a:remote" with pkgList
     * ["com.a"] resolves to "com.a".
     */
    public static String resolvePackageName(ActivityManager.RunningAppProcessInfo info) {

        String processName = info.processName;

        // seachFors the entry whose package name is equal to the process name
        String[] pkgList = info.pkgList;

        String packageName = null;

        if (pkgList != null) {

            for (String pkgName : pkgList) {
                packageName = pkgName;
                if (pkgName.equals(processName)) {
                    return processName;
                }
            }
        }

        return (packageName != null) ? packageName : processName;
    }

    public static boolean isThirdParty(Context cxt, String pkgName, int uid) {

        // Process.FIRST_APPLICATION_UID is 10000; lower uids belong to the system, so their
        // processes never count as third-party.
        if (uid < Process.FIRST_APPLICATION_UID)
            return false;
        if (isSystemPackage(pkgName))
            return false;
        if (cxt.getPackageName().equals(pkgName))
            return false;
        return true;
    }

    /**
     * Adds one ProcessItem per package from the running-process list into the shared appMap,
     * runningApps and procMap. Processes of one package merge into the same item, and procMap maps
     * each pid to its owning item.
     */
    private void collectProcesses(Context cxt, HashMap<String, ProcessItem> appMap,
            List<ProcessItem> runningApps, boolean retrieveIcon, SparseArray<ProcessItem> procMap) {
        List<RunningAppProcessInfo> runningAppList = SystemServiceUtils.getRunningAppProcesses(
                SystemServiceUtils.getActivityManager(cxt));
        if (runningAppList != null && runningAppList.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppList) {
                String packageName = resolvePackageName(runningAppProcessInfo);
                if (!isThirdParty(cxt, packageName, runningAppProcessInfo.uid))
                    continue;

                // Packages with protection type 1 or 2 are never listed; types 0 and -1 are.
                if (getProtectedType(packageName) == 2
                        || getProtectedType(packageName) == 1)
                    continue;

                boolean inputMethod = false;

                // Skips the current launcher and input method, both read through the time-limited
                // caches.
                if (isLauncherOrIme(cxt, packageName, inputMethod))
                    continue;

                // A package that AppManager does not return as enabled is skipped with a warning.
                AppInfo2 appInfo = AppManager.getInstance(cxt).getEnabledApp(packageName);
                if (appInfo == null) {
                    LogUtils2.logWarning("ProcessManagerImpl", "app not found: " + packageName);
                    continue;
                }

                // Reusing an item already in appMap merges data from earlier collectors and
                // earlier processes of the same package.
                ProcessItem item = appMap.get(packageName);

                if (item == null) {
                    item = new ProcessItem();
                    item.packageName = packageName;
                    // isSystem is set from isVisible, meaning the first process seen for the
                    // package had foreground-to-visible importance.
                    item.isSystem = isVisible(runningAppProcessInfo);
                    item.label = appInfo.getLabel();
                    if (retrieveIcon) {
                        item.icon = appInfo.getIcon();
                    }
                    // isRunning holds the isThirdParty result for the app's own uid, not for the
                    // process uid.
                    item.isRunning = isThirdParty(cxt, item.packageName, appInfo.getUid());

                }

                // Each pid is recorded once per item and mapped in procMap once, so applyPss
                // counts it a single time.
                if (!item.pids.contains(runningAppProcessInfo.pid)) {
                    item.pids.add(runningAppProcessInfo.pid);
                    procMap.append(runningAppProcessInfo.pid, item);
                }

                markKillSuggested(cxt, item);
                appMap.put(packageName, item);
                // contains is a linear search, keeping each item once in runningApps however many
                // pids it has.
                if (!runningApps.contains(item)) {
                    runningApps.add(item);
                }
            }
        }
    }

    /**
     * List services that are started, but with no pending restart time, and hide
     * the service process if its package has already shown
     *
     * @param cxt
     * @param appMap
     * @param runningApps
     * @param retrieveIcon
     * @param procMap
     */
    private void collectServices(Context cxt, HashMap<String, ProcessItem> appMap,
            List<ProcessItem> runningApps, boolean retrieveIcon, SparseArray<ProcessItem> procMap) {
        // Asks for running services with a limit of 100 and merges them into the same maps as
        // collectProcesses, so a package that appears in both keeps one item.
        List<RunningServiceInfo> runningServices = SystemServiceUtils.getRunningServices(
                SystemServiceUtils.getActivityManager(cxt), 100);

        if (runningServices != null && runningServices.size() > 0) {
            for (RunningServiceInfo runningServiceInfo : runningServices) {

                // Only started services count, and those with a pending restart are ignored.
                if (!runningServiceInfo.started || runningServiceInfo.restarting > 0)
                    continue;

                String packageName = runningServiceInfo.service.getPackageName();
                if (!isThirdParty(cxt, packageName, runningServiceInfo.uid))
                    continue;

                if (getProtectedType(packageName) == 2
                        || getProtectedType(packageName) == 1)
                    continue;

                boolean inputMethod = false;

                if (isLauncherOrIme(cxt, packageName, inputMethod))
                    continue;

                AppInfo2 appInfo = AppManager.getInstance(cxt).getEnabledApp(packageName);
                if (appInfo == null) {
                    LogUtils2.logWarning("ProcessManagerImpl", "app not found: " + packageName);
                    continue;
                }

                ProcessItem item = appMap.get(packageName);

                if (item == null) {
                    item = new ProcessItem();
                    item.packageName = packageName;
                    // For items first created here, isSystem is the service's foreground flag.
                    item.isSystem = runningServiceInfo.foreground;
                    item.label = appInfo.getLabel();
                    if (retrieveIcon) {
                        item.icon = appInfo.getIcon();
                    }
                    item.isRunning = isThirdParty(cxt, item.packageName, appInfo.getUid());

                }

                // Records the service component once per item, next to the pids.
                if (!item.components.contains(runningServiceInfo.service)) {
                    item.components.add(runningServiceInfo.service);
                }

                if (!item.pids.contains(runningServiceInfo.pid)) {
                    item.pids.add(runningServiceInfo.pid);
                    procMap.append(runningServiceInfo.pid, item);
                }

                markKillSuggested(cxt, item);
                appMap.put(packageName, item);
                if (!runningApps.contains(item)) {
                    runningApps.add(item);
                }
            }
        }
    }

    /**
     * Same merge as the other collectors, fed by readProcPids; it is used from Android 5.1 on.
     */
    private void collectFromProc(Context cxt, HashMap<String, ProcessItem> appMap,
            List<ProcessItem> runningApps, boolean retrieveIcon, SparseArray<ProcessItem> procMap) {
        ArrayList<PidUidPackage> procInfoList = readProcPids(cxt);
        if (procInfoList != null && procInfoList.size() > 0) {
            for (PidUidPackage procInfo : procInfoList) {
                if (!isThirdParty(cxt, procInfo.packageName, procInfo.uid))
                    continue;

                if (getProtectedType(procInfo.packageName) == 2
                        || getProtectedType(procInfo.packageName) == 1)
                    continue;

                boolean inputMethod = false;

                if (isLauncherOrIme(cxt, procInfo.packageName, inputMethod))
                    continue;

                AppInfo2 appInfo = AppManager.getInstance(cxt).getEnabledApp(procInfo.packageName);
                if (appInfo == null) {
                    LogUtils2.logWarning("ProcessManagerImpl", "app not found: " + procInfo.packageName);
                    continue;
                }

                ProcessItem item = appMap.get(procInfo.packageName);

                // Items created here keep the default isSystem value.
                if (item == null) {
                    item = new ProcessItem();
                    item.packageName = procInfo.packageName;
                    item.label = appInfo.getLabel();
                    if (retrieveIcon) {
                        item.icon = appInfo.getIcon();
                    }

                    item.isRunning = isThirdParty(cxt, item.packageName, appInfo.getUid());

                }

                if (!item.pids.contains(procInfo.pid)) {
                    item.pids.add(procInfo.pid);
                    procMap.append(procInfo.pid, item);
                }

                markKillSuggested(cxt, item);
                appMap.put(procInfo.packageName, item);
                if (!runningApps.contains(item)) {
                    runningApps.add(item);
                }
            }
        }
    }

    /**
     * Walks the numeric /proc directories and keeps only pids whose uid is at least 10000 and maps
     * to exactly one package. Any exception while reading an entry skips that entry.
     */
    private ArrayList<PidUidPackage> readProcPids(Context cxt) {
        ArrayList<PidUidPackage> procList = new ArrayList<PidUidPackage>();

        File procDir = new File("/proc");
        File[] files = procDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    // Non-numeric directory names make parseInt throw, and the catch below skips
                    // them.
                    int pid = Integer.parseInt(file.getName());
                    String statusString = FileUtils2.readFile(String.format(
                            "/proc/%d/stat", pid));
                    if (statusString == null)
                        continue;
                    String[] procStatus = statusString.split(" ");
                    // The first field of the stat file is the pid itself; a mismatch skips the
                    // entry.
                    if (pid != Integer.parseInt(procStatus[0])) {
                        continue;
                    }
                    statusString = FileUtils2.readFile(String.format(
                            "/proc/%d/status", pid));
                    if (statusString == null)
                        continue;
                    String[] splitted = statusString.split("\n");
                    String[] tokens;
                    int uid = -1;
                    for (String str : splitted) {
                        // A status line reads like "Uid: real effective saved fs", so tokens[1] is
                        // the real uid; if no such line exists, uid stays -1 and the entry is
                        // dropped below.
                        tokens = str.trim().split("\\s+");
                        if ("Uid:".equals(tokens[0])) {
                            uid = Integer.parseInt(tokens[1]);
                            break;
                        }
                    }
                    String[] packageName = null;
                    PackageManager pm = SystemServiceUtils.getPackageManager(cxt);
                    if (pm != null) {
                        packageName = pm.getPackagesForUid(uid);
                    }
                    // A uid shared by several packages is skipped, because its pid cannot be tied
                    // to one package.
                    if (packageName != null && packageName.length == 1 && uid >= 10000) {
                        LogUtils2.logDebug("ProcessManagerImpl", "pid : " + pid + "; uid : " + uid
                                + "; pkgName : " + packageName[0]);
                        procList.add(new PidUidPackage(pid, uid, packageName[0]));
                    }

                } catch (Exception e) {
                    continue;
                }
            }
        }

        return procList;
    }

    /**
     * Get running processes and suggest-killed information
     *
     * @param cxt
     * @param retrieveIcon
     * @param retrievePss
     * @param ignoreUserWhite
     * @param killSuggested
     * @param callback
     */
    public void scanProcesses(Context cxt, boolean retrieveIcon, boolean retrievePss,
            boolean ignoreUserWhite, boolean killSuggested, ProcessScanCallback callback) {
        Log.d("ProcessManagerImpl", "scanRunningProcessList enter");
        // With a null callback the method returns before any scanning and reports nothing.
        if (callback == null)
            return;

        callback.onScanStarted();

        HashMap<String, ProcessItem> appMap = new HashMap<String, ProcessItem>();
        List<ProcessItem> runningApps = new ArrayList<ProcessItem>();
        SparseArray<ProcessItem> procMap = new SparseArray<ProcessItem>();

        // Below 5.1 the process and service lists come from ActivityManager; from 5.1 on the pids
        // are read from /proc instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            collectProcesses(cxt, appMap, runningApps, retrieveIcon, procMap);
            collectServices(cxt, appMap, runningApps, retrieveIcon, procMap);
        } else {
            Log.d("ProcessManagerImpl", "SDK LOLLIPOP_MR1");
            collectFromProc(cxt, appMap, runningApps, retrieveIcon, procMap);
        }

        // With nothing collected, the empty list is reported at once and neither the memory step
        // nor the progress step runs.
        if (runningApps == null || runningApps.size() == 0) {
            if (callback != null) {
                callback.onScanCompleted(runningApps);
            }
            return;
        }

        ActivityManager manager = SystemServiceUtils.getActivityManager(cxt);

        // applyPss runs before filtering because the processType <= 0 test below reads the values
        // it adds.
        if (retrievePss) {
            if (manager != null) {
                applyPss(manager, procMap);
            }
        }

        // The index advances only when nothing was removed, because removal shifts the next item
        // into position i.
        for (int i = 0; i < runningApps.size();) {
            ProcessItem item = runningApps.get(i);
            // An item is dropped when memory was requested with ignoreUserWhite and its
            // processType total is not positive, or when killSuggested is set and the item is not
            // marked. markKillSuggested marks every collected item, so the second test removes
            // none.
            if (retrievePss && ignoreUserWhite && item.processType <= 0
                    || killSuggested && !item.isKillSuggested) {
                runningApps.remove(i);
            } else {
                ++i;
            }

            LogUtils2.logDebug(
                    "ProcessManagerImpl", "package:" + item.packageName + ", foreground:"
                            + item.isSystem + ", killSuggested:" + item.isKillSuggested
                            + ", system:" + item.isRunning);

        }

        // Example: with 3 items left, progress reports 33, 66 and 100. If filtering left none, the
        // loop never runs, so there is no division by zero.
        final int nProcesses = runningApps.size();
        int nScanned = 0;
        for (ProcessItem app : runningApps) {
            ++nScanned;

            if (callback != null) {
                callback.onProcessScanned(app, nScanned * 100 / nProcesses);
            }
        }
        callback.onScanCompleted(runningApps);
    }

    /**
     * Returns true for the current launcher or input method. The inputMethod argument is a value
     * copy, so assigning to it has no effect on the caller.
     */
    private static boolean isLauncherOrIme(Context cxt, String packageName, boolean inputMethod) {
        if (packageName.equals(getHomePackage(cxt))
                || packageName.equals(getInputMethodPackage(cxt))) {
            inputMethod = true;
        }
        return inputMethod;
    }

    /**
     * Marks every item it is given, with no condition.
     */
    private void markKillSuggested(Context cxt, ProcessItem item) {
        item.isKillSuggested = true;
    }

    /**
     * True for importance 100 to 200 inclusive, the range from IMPORTANCE_FOREGROUND to
     * IMPORTANCE_VISIBLE.
     */
    private boolean isVisible(ActivityManager.RunningAppProcessInfo procInfo) {
        return procInfo.importance >= 100 && procInfo.importance <= 200;
    }

    /**
     * Collects every pid from procMap, fetches one value per pid in the same order, and adds each
     * value to the owning item's processType. An app with pids 100 and 101 reporting 2000 and 3000
     * therefore totals 5000.
     */
    private void applyPss(ActivityManager manager, SparseArray<ProcessItem> procMap) {
        int[] pidArray = new int[procMap.size()];
        for (int i = 0; i < procMap.size(); i++) {
            // SparseArray keeps its keys in ascending order, so index i here and in the loop below
            // refers to the same pid.
            pidArray[i] = procMap.keyAt(i);
        }
        int[] pssArray = SystemInfoUtils.getProcessPss(manager, pidArray);
        if (pssArray != null && pssArray.length != 0) {
            for (int i = 0; i < procMap.size(); i++) {
                int key = procMap.keyAt(i);
                ProcessItem p = procMap.get(key);
                p.processType += pssArray[i];
            }
        }
    }

}
