/*
 * Stand-in for the outside library com.hidden.api (calls into hidden platform APIs). It reaches
 * the hidden IPackageManager by reflection and ranks apps from their ApplicationInfo:
 * 2 system app, 0 updated system app, 1 user app, -1 unknown.
 */
package com.hidden.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Process;

import java.lang.reflect.Method;

public class PackageManagerHelper {
    private static final int FIRST_APPLICATION_UID = 10000;

    /**
     * IPackageManager.Stub.asInterface(binder), or null.
     */
    public static Object asPackageManager(IBinder binder) {
        try {
            Class<?> stub = Class.forName("android.content.pm.IPackageManager$Stub");
            return stub.getMethod("asInterface", IBinder.class).invoke(null, binder);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Asks the package service to delete the package. The observer is always told the outcome:
     * when the call cannot be made it gets the failure code -1 at once.
     */
    public static void deletePackage(Object packageManager, String packageName,
                                     IPackageDeleteObserver observer, int flags) {
        try {
            Method m = packageManager.getClass().getMethod("deletePackageAsUser", String.class,
                    int.class, IPackageDeleteObserver.class, int.class, int.class);
            m.invoke(packageManager, packageName, -1, observer, Process.myUid() / 100000, flags);
        } catch (Throwable e) {
            try {
                observer.packageDeleted(packageName, -1);
            } catch (Exception ignored) {
                // the observer is local
            }
        }
    }

    public static int getAppRank(PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        if (ai == null) {
            return -1;
        }
        if ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return 0;
        }
        if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || ai.uid < FIRST_APPLICATION_UID) {
            return 2;
        }
        return 1;
    }

    /**
     * Rank of this app: 2 when it runs under a system uid, else 1.
     */
    public static int getSelfRank() {
        return Process.myUid() % 100000 < FIRST_APPLICATION_UID ? 2 : 1;
    }
}
