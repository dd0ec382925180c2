/*
 * Stores whether super acceleration is enabled, as a boolean in the superacc_prefs preference
 * file, read and written through SharedPrefsManager.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.content.Context;
import android.os.Build;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

public class SuperAccPrefs {

    private static String guideCountKey = "accguide_count";
    private static String guideDialogTimeKey = "acc_guide_dialog_time";
    private static String homeGuideDialogKey = "acc_home_guide_dialog";

    public static void setSuperAccEnabled(Context context, boolean enabled) {
        SharedPrefsManager.getInstance()
        .putBoolean(context,
                "superacc_prefs", 
                "pref_super_acc_state", 
                enabled
        );
    }

    public static boolean isSuperAccEnabled(Context context) {
        // Below Jelly Bean it reports enabled without reading preferences; otherwise it returns
        // the stored value, or false if none has been saved.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || SharedPrefsManager.getInstance()
                        .getBoolean(
                                context,
                                "superacc_prefs",
                                "pref_super_acc_state",
                                false
                                );
    }
}
