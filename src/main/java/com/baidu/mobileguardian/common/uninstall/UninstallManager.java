/*
 * Entry point for uninstalling one package. By default it asks the main process over binder; after
 * enableLocalUninstall it calls PackageUninstaller in this process instead. The listener is a
 * binder stub, so it works on either path and still receives the results.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.content.Context;
import android.os.RemoteException;

import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class UninstallManager {
    private static volatile UninstallManager instance;
    private Context appContext;
    /**
     * Stays false until enableLocalUninstall is called; nothing here sets it back.
     */
    private boolean useLocalUninstall = false;

    private UninstallManager() {
        this.appContext = ApplicationUtils.getApplicationContext();
    }

    public static UninstallManager getInstance() {
        if (instance == null) {
            synchronized (UninstallManager.class) {
                if (instance == null) {
                    instance = new UninstallManager();
                }
            }
        }
        return instance;
    }

    public void enableLocalUninstall() {
        useLocalUninstall = true;
    }

    private boolean uninstallLocal(String pkgname, UninstallPackageListenerBase listener) {
        return PackageUninstaller.getInstance().uninstallPackage(pkgname, listener);
    }

    private boolean uninstallRemote(String pkgname, UninstallPackageListenerBase listener) {
        boolean result = false;
        IAdsdkPackageUninstall binder = null;

        // Fetching the binder is serialised for each manager; any exception is logged and leaves
        // binder null, so the call returns false.
        synchronized (this) {
            try {
                MainProcessServiceClient mainProcessServiceClient = MainProcessServiceClient.getInstance(appContext);
                // asInterface returns the local object if this binder lives in this process and a
                // proxy otherwise; a null binder gives null.
                binder = AdsdkPackageUninstallStub.asInterface((mainProcessServiceClient.getCommonBinder(false)));
            } catch (Exception e) {
                LogUtils2.logErrorWithException("ADSDKPackageUninstallMgr", "Binder service error! Try again later.", e);
            }
        }

        if (binder != null) {
            try {
                // A RemoteException from this call is swallowed and leaves result false.
                result = binder.uninstallPackage(pkgname, listener);
            } catch (RemoteException e) {
            }
        }

        return result;
    }

    // Uninstalls in this process when enabled, otherwise through the binder of the main process.
    public boolean uninstall(String pkgname, UninstallPackageListenerBase listener) {
        return useLocalUninstall ? uninstallLocal(pkgname, listener) : uninstallRemote(pkgname, listener);
    }
}
