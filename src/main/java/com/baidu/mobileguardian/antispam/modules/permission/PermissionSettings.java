/*
 * Opens a permission screen for this app: MIUI's permission editor, Huawei's permission manager,
 * or the generic system settings, chosen through RomDetector. Each opener first checks that some
 * activity resolves its intent and logs an error if none does. It starts the activity for result
 * with request code 3 only when the context is an Activity, and does nothing for any other
 * context.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.List;

public class PermissionSettings {

    public static void openPermissionSettings(Context context) {
        // MIUI is checked before EMUI, so a build.prop matching both opens the MIUI screen; each
        // RomDetector call reads build.prop again.
        if (RomDetector.isMiui())
            openMiuiSettings(context);
        else if (RomDetector.isEmui())
            openHuaweiSettings(context);
        else
            openGeneralSettings(context);
    }

    public static void openGeneralSettings(Context context) {
        final Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        if (PermissionSettings.isIntentResolvable(context, settingsIntent)) {
            if (context instanceof Activity) {
                Activity mActivity = (Activity) context;
                // Only this opener catches exceptions thrown while starting the activity.
                try {
                    // All three openers use request code 3, so a result handler cannot tell which
                    // screen was opened.
                    mActivity.startActivityForResult(settingsIntent, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtils2.logError("appdev", "Intent is not available!");
        }
    }

    public static void openHuaweiSettings(Context context) {
        // 进入系统权限管理界面
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (PermissionSettings.isIntentResolvable(context, intent)) {
            if (context instanceof Activity) {
                Activity mActivity = (Activity) context;
                mActivity.startActivityForResult(intent, 3);
            }
        } else {
            LogUtils2.logError("appdev", "Intent is not available!");
        }
    }

    public static void openMiuiSettings(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (PermissionSettings.isIntentResolvable(context, intent)) {
            if (context instanceof Activity) {
                Activity mActivity = (Activity) context;
                mActivity.startActivityForResult(intent, 3);
            }
        } else {
            LogUtils2.logError("appdev", "Intent is not available!");
        }
    }

    /**
     * queryIntentActivities with MATCH_DEFAULT_ONLY lists activities that accept the intent as a
     * default; a null package manager or an empty list returns false.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            return (list != null && list.size() > 0);
        }
        return false;
    }
}
