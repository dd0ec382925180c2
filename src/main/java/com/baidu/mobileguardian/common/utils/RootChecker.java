/*
 * Asks the package service to delete a package and blocks until a PackageDeleteObserver reports
 * the outcome. The package service binder comes from BinderProvider when it is available and from
 * ServiceManagerHelper otherwise. PackageManagerHelper then wraps the binder into the proxy that
 * deletePackage is called on.
 */
package com.baidu.mobileguardian.common.utils;

import android.os.IBinder;

import com.baidu.mobileguardian.common.binder.BinderProvider;
import com.hidden.api.PackageManagerHelper;
import com.hidden.api.ServiceManagerHelper;

import java.util.concurrent.CountDownLatch;

public class RootChecker {

    private static final String[] knoxContainerPackages = {
            "com.sec.knox.containeragent"
    };

    public static IBinder getServiceBinder(String service) {
        if (BinderProvider.isAvailable()) {
            return BinderProvider.getService(service);
        } else {
            return ServiceManagerHelper.getService(service);
        }
    }

    public static Object getPackageManagerProxy() {
        IBinder binder = getServiceBinder("package");
        if (binder == null) {
            return null;
        }

        return PackageManagerHelper.asPackageManager(binder);
    }

    /**
     * The boolean array and the latch are shared with the observer, which writes result[0] and
     * counts the latch down. background selects flag 1, otherwise 2. Returns false when no package
     * manager proxy is available.
     */
    public static boolean requestRootAccess(String packageName, boolean background) {
        Object packageManagerProxy = getPackageManagerProxy();
        if (packageManagerProxy == null) {
            return false;
        }

        final boolean[] result = new boolean[1];
        final CountDownLatch latch = new CountDownLatch(1);
        PackageManagerHelper.deletePackage(packageManagerProxy, packageName,
                new PackageDeleteObserver(latch, result),
                background ? 1 : 2);

        // wait until the observer reports the result
        try {
            // Waits with no timeout, so the calling thread stays blocked until the observer fires.
            latch.await();
        } catch (InterruptedException e) {
            LogUtils2.logWarningWithException("RootUtil", "Unexpected interruption", e);
        }

        // If the wait is interrupted before the observer fires, result[0] is still false.
        return result[0];
    }
}
