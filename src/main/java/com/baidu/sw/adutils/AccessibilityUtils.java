/*
 * Wraps Android accessibility queries: copying an event through a Parcel, checking whether
 * accessibility is on, and checking whether one service is listed as enabled. It also opens the
 * accessibility settings screen, falling back to general settings. Every method is static and
 * reads system state through the Context it is given.
 */
package com.baidu.sw.adutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;

public class AccessibilityUtils {

    public AccessibilityUtils() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Writes the event into a pooled Parcel and reads it back to make a separate copy. The
     * position must be reset to 0 first, or the read would start after the data just written.
     */
    public static AccessibilityEvent obtain(AccessibilityEvent event) {
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AccessibilityEvent copy = AccessibilityEvent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * @description: 判断系统辅助功能是否开启
     */
    public static boolean isSystemAccessibilityEnable(Context context) {
        // Any nonzero value counts as enabled, and a missing setting yields false.
        boolean enabled = false;
        try {
            int i = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            if (i != 0)
                enabled = true;
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return enabled;
    }

    public static boolean isAccessibilitySvcEnabled(String packageName, String serviceName, Context context) {
        if (StringUtils.isEmpty(packageName) || (StringUtils.isEmpty(serviceName)))
            return false;
        // Compared verbatim against each entry, so packageName and serviceName must be spelled
        // exactly as the setting stores them.
        String AccessibilityServiceName = packageName + "/" + serviceName;
        if (isSystemAccessibilityEnable(context)) {
            // The enabled-services setting is a colon-separated list such as a/b.S:c/d.T, so
            // packageName c with serviceName d.T matches the second entry. A null setting, or
            // accessibility being off globally, gives false.
            final TextUtils.SimpleStringSplitter asSplitter = new TextUtils.SimpleStringSplitter(':');
            String enableService = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enableService != null) {
                asSplitter.setString(enableService);
                while (asSplitter.hasNext()) {
                    final String AccessibilityService = asSplitter.next();
                    if (AccessibilityService.equals(AccessibilityServiceName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean jumpToAccessibilitySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            // The same intent, with its flags kept, is retargeted to general settings; the method
            // returns false only when neither action resolves.
            intent.setAction(Settings.ACTION_SETTINGS);
            if (canHandleIntent(context, intent)) {
                context.startActivity(intent);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves the intent against default-category activities, where an empty list means no
     * activity would receive it.
     */
    private static boolean canHandleIntent(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }
}
