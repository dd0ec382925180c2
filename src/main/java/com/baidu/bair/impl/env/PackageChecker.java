/*
 * Answers two questions about the running app's own package through PackageManager: whether a
 * permission is granted, and what its PackageInfo is. Both methods look the manager up on every
 * call and tolerate a null manager. They turn lookup failures into the negative answer, false or
 * null, rather than throwing.
 */
package com.baidu.bair.impl.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.bair.impl.crash.CrashReporter;
import com.baidu.bairInject.Hack;

public final class PackageChecker {
    private final Context context;

    public PackageChecker(final Context context) {
        this.context = context;
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public boolean hasPermission(final String permission) {
        boolean hasPermission = false;
        final PackageManager pm = this.context.getPackageManager();
        if (pm != null) {
            try {
                // Checks the permission against this app's own package name, and only
                // PERMISSION_GRANTED counts as true.
                hasPermission = pm.checkPermission(permission, this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            } catch (final RuntimeException ignored) {
                // treated as not granted
            }
        }
        return hasPermission;
    }

    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        final PackageManager pm = this.context.getPackageManager();
        if (pm != null) {
            try {
                // Flags 0 requests the basic PackageInfo with no optional sections such as
                // permissions or signatures.
                packageInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                // A miss on the app's own package is logged at debug level only, and the method
                // returns null.
                CrashReporter.LOG.debug(CrashReporter.TAG,
                        "Failed to find PackageInfo for current App : " + this.context.getPackageName());
            } catch (final RuntimeException ignored) {
                // leaves packageInfo null
            }
        }
        return packageInfo;
    }
}
