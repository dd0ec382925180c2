/*
 * Runs uninstalls through the ad SDK and passes its task results on to a listener.
 * uninstallPackage hands each package to ADSDKManager, with this object as the task callback.
 * callback then reports InstallTask results to the listener stored by the most recent call,
 * because a single field is shared across all calls.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.RemoteException;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.sw.adsdk.task.ITaskCallbackBase;
import com.baidu.sw.adsdk.task.InstallTask;
import com.baidu.sw.adsdk.task.TaskBase;

import java.util.List;

public class PackageUninstaller implements ITaskCallbackBase {

    /**
     * Replaced by every uninstallPackage call that has a non-null name, so reports for earlier
     * requests go to the latest listener.
     */
    private IUninstallPackageListener listener;
    private static volatile PackageUninstaller instance;

    private PackageUninstaller() {
    }

    public static PackageUninstaller getInstance() {
        if (instance == null) {
            synchronized (PackageUninstaller.class) {
                if (instance == null) {
                    instance = new PackageUninstaller();
                }
            }
        }
        return instance;
    }

    public boolean uninstallPackage(String pkgName, IUninstallPackageListener listener) {
        boolean result = false;
        // A null name is logged and returns false, and the stored listener is left as it was.
        if (pkgName == null) {
            LogUtils2.logWarning("PackageUninstallImpl", "uninstallPackage pkgName is null");
        } else {
            LogUtils2.logWarning("PackageUninstallImpl", "uninstallPackage pkgName = " + pkgName);
            // Stored before the task starts so that callback can find the listener.
            this.listener = listener;
            ADSDKManager adSdkManager = ADSDKManager.getInstance();
            result = adSdkManager.uninstallPackageWithoutRoot(pkgName, 10, this);
        }
        return result;
    }

    public boolean uninstallPackages(List<String> pkgList, IUninstallPackageListener listener) {
        boolean result = false;

        // Each package is tried in turn and result is overwritten, so for ["a", null] the method
        // returns false even if "a" started; an empty list also returns false.
        for (String pkg : pkgList) {
            result = uninstallPackage(pkg, listener);
        }

        return result;
    }

    public void cleanupTasks() {
        ADSDKManager adSdkManager = ADSDKManager.getInstance();
        adSdkManager.taskCleanup();
    }

    @Override
    public void callback(TaskBase taskItem) {
        if (taskItem != null) {
            InstallTask installTask = null;
            if (taskItem instanceof InstallTask) {
                installTask = (InstallTask) taskItem;
            }
            if (installTask != null) {
                // A result of 0 is reported to the listener as success, and other results as
                // failure. Non-install tasks send nothing.
                if (installTask.result == 0) {
                    if (listener != null) {
                        try {
                            listener.onPackageUninstalled(installTask.packageName, true);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (listener != null) {
                    try {
                        listener.onPackageUninstalled(installTask.packageName, false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
