/*
 * Process-level entry point over ProcessService and ActivityManager, created once per process and
 * holding the application context. scanProcesses first fetches running-process summaries, then
 * hands the flags and callback to ProcessService. killProcesses asks the system to kill each
 * item's background processes, calls the callback for each item, then runs garbage collection and
 * sleeps half a second on the calling thread. setProcessType checks its arguments before passing
 * them on to ProcessService.
 */
package com.baidu.mobileguardian.engine.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;

import java.util.List;

public class ProcessManager {

    private static ProcessManager instance = null;
    private Context context;

    private ProcessManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ProcessManager getInstance(Context context) {
        // Only the first call creates the instance; later calls ignore their context argument.
        if (instance == null) {
            synchronized (ProcessManager.class) {
                if (instance == null) {
                    instance = new ProcessManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * scan processes, asynchronous callback
     *
     * @param scanSystem             仅判断是否存在系统进程，进入扫描回调列表
     * @param scanUserWhite          仅判断是否存在白名单进程，进入扫描回调列表
     * @param scanWemediaWhite       仅判断是否存在白名单进程(weishi,wemedia等)，进入扫描回调列表
     * @param scanBlack              仅判断是否存在黑名单进程
     * @param callback               the scan callback
     */
    public void scanProcesses(boolean scanSystem,
                       boolean scanUserWhite,
                       boolean scanWemediaWhite,
                       boolean scanBlack,
                       ProcessScanCallback callback) {

        getRunningProcesses();
        ProcessService.getInstance(context).scanProcesses(context, scanSystem, scanUserWhite, scanWemediaWhite, scanBlack, callback);
    }
    public void killProcesses(List<ProcessItem> list, ProcessKillCallback callback) {
        // A null list only logs a warning; the callback is not called.
        if (list == null) {
            LogUtils2.logWarning("ProcessManager","killProcesses processes is null");
        } else {
            for (ProcessItem item : list) {
                // A null item inside the list is logged and skipped by killProcess, without a
                // callback.
                killProcess(item, callback);
            }
            
            // try to reduce heap memory after killing
            System.gc();
            System.runFinalization();
            System.gc();
            
            // wait 0.5s for the processes to be killed
            SystemClock.sleep(500);
        }
    }

    public void killProcess(ProcessItem item, ProcessKillCallback callback) {
        if (item == null) {
            LogUtils2.logWarning("ProcessManager","killPackage item is null");
        } else { 
            ActivityManager am = SystemServiceUtils.getActivityManager(context);
            if (am != null) {
                // Only the package's background processes are targeted and no result is returned,
                // so the callback below does not confirm a kill; it runs even when no
                // ActivityManager was obtained.
                am.killBackgroundProcesses(item.packageName);
            }
            if (callback != null) {
                callback.onKilled(item);
            }
        }
    }

    public List<ProcessSummary> getRunningProcesses() {
        return ProcessService.getInstance(context).getSummaries(context);
    }

    /**
     * 参数type为不同类型的value,同一个包名不能同时又不同的type
     *
     * @param packageName
     * @param type        可以为 -1、1 或 2
     */
    public void setProcessType(String packageName,int type) {

        // Accepts only -1, 1 and 2; any other value, such as 0, is logged and ignored.
        if (type != -1 && type != 1 && type != 2) {
            LogUtils2.logWarning("ProcessManager","can not update this type for package: " + packageName + ", use ProcessItem.TYPE_WEISHI_WHITE , ProcessItem.TYPE_USER_WHITE or ProcessItem.TYPE_BLACK instead");
        } else {
            // A null or empty package name is also rejected without reaching ProcessService.
            if (packageName == null || packageName.isEmpty()) {
                LogUtils2.logWarning("ProcessManager","pkgName is null ");
            } else {
                ProcessService.getInstance(context).setProtectedType(packageName, type, context);
            }
        }

    }
}
