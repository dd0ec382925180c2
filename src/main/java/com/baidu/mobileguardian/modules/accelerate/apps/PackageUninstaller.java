/*
 * Process-wide uninstall entry point that delegates to UninstallManager only when super
 * acceleration is enabled in prefs and the accessibility service status is exactly 1. It keeps the
 * application context, so the singleton holds no activity.
 */
package com.baidu.mobileguardian.modules.accelerate.apps;

import android.content.Context;

import com.baidu.mobileguardian.common.uninstall.UninstallManager;
import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;

public class PackageUninstaller {

    private Context context;
    private static PackageUninstaller instance = null;

    private PackageUninstaller(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked creation: the first caller's context decides the instance, and the arguments
     * of later calls are ignored.
     */
    public static PackageUninstaller getInstance(Context applicationContext){
        if (instance == null){
            synchronized (PackageUninstaller.class){
                if (instance == null){
                    instance = new PackageUninstaller(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for a null name or when either gate fails, and in those cases the listener is
     * never called; otherwise the result is UninstallManager's.
     */
    public boolean uninstall(String pkgName, final UninstallPackageListenerBase listener){
        if (pkgName == null){
            LogUtils2.logWarning("ADSDKPackageUtils", "uninstallPackage pkgName is null");
            return false;
        } else {
            LogUtils2.logWarning("ADSDKPackageUtils", "uninstallPackage pkgName = " + pkgName);
            if (SuperAccPrefs.isSuperAccEnabled(context)){
                if (MGAccessibilityService.getAccessibilitySettingStatus(context) == 1) {
                    return UninstallManager.getInstance().uninstall(pkgName, listener);
                }
            }
        }
        return false;
    }
}
