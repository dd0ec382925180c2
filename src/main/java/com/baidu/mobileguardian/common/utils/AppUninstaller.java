/*
 * Opens the system uninstall screen for a package. findUninstallerActivity lists the activities
 * that handle ACTION_DELETE for a package URI and prefers one from a fixed list of installer
 * packages. uninstallPackage builds an ACTION_UNINSTALL_PACKAGE intent and, if that cannot be
 * resolved, turns it into an explicit ACTION_DELETE intent aimed at the found activity. The intent
 * is started only if it resolves, and the outcome of the uninstall is never reported back.
 */
package com.baidu.mobileguardian.common.utils;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.Iterator;
import java.util.List;

public class AppUninstaller {
    /**
     * The resolved activities are walked in resolution order, and the first one whose package
     * appears anywhere in this list wins, whatever its position in the list.
     */
    private static final String[] installerPackages = new String[] {
            "com.android.packageinstaller",
            "com.google.android.packageinstaller",
            "com.xiaomi.gamecenter",
            "com.lenovo.security",
            "com.lenovo.safecenter"
    };

    public static ActivityInfo findUninstallerActivity(Context context) {
        if (context == null)
            return null;

        Intent intent = new Intent(Intent.ACTION_DELETE);
        // The query uses a bare "package:" URI, so filters that declare the package scheme match
        // without naming a target package.
        Uri packageURI = Uri.parse("package:");
        intent.setDataAndType(packageURI, null);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);

        ActivityInfo info = null;
        if (infoList.size() > 0) {
            Iterator<ResolveInfo> it = infoList.iterator();
            while (it.hasNext()) {
                ActivityInfo candidate = it.next().activityInfo;
                int i;
                // When the candidate's package is not in the list, the loop ends with i equal to
                // the list length, and the check below relies on that.
                for (i = 0; i < installerPackages.length; ++i) {
                    if (candidate.packageName.equals(installerPackages[i]))
                        break;
                }
                if (i < installerPackages.length) {
                    info = candidate;
                    break;
                }
            }
        }

        // fall back to the first resolved activity when no known installer matched
        if (info == null && infoList.size() > 0) {
            info = infoList.get(0).activityInfo;
        }

        return info;
    }

    /**
     * Nothing happens if no uninstaller activity is found. Example: when no handler exists for
     * ACTION_UNINSTALL_PACKAGE, the action is switched to ACTION_DELETE and the intent is pinned
     * to the component of the activity found above.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void uninstallPackage(Context context, String packageName, boolean newTask) {
        ActivityInfo activityInfo = findUninstallerActivity(context);

        if (activityInfo != null) {
            Uri packageURI = Uri.parse("package:" + packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
            if (!IntentResolver.isIntentResolvable(context, uninstallIntent)) {
                uninstallIntent.setAction(Intent.ACTION_DELETE);
                uninstallIntent.setComponent(new ComponentName(activityInfo.packageName,
                        activityInfo.name));
            }

            if (newTask) {
                // setFlags replaces any existing flags rather than adding to them; a new task is
                // needed when the context is not an activity.
                uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // This is checked again because the fallback intent may still not resolve, and
            // startActivity would throw ActivityNotFoundException without a matching activity.
            if (IntentResolver.isIntentResolvable(context, uninstallIntent)) {
                context.startActivity(uninstallIntent);
            }
        }
    }

    /**
     * Always returns false, because uninstallPackage reports no outcome; callers cannot use the
     * result to tell whether the app was removed.
     */
    public static boolean tryUninstallPackage(Context context, String packageName, boolean newTask) {
        uninstallPackage(context, packageName, newTask);
        return false;
    }
}
