/*
 * Reads single extras without letting a failing read escape: a null intent or any exception yields
 * the default, or null for object and array results. A failed read also empties the intent's
 * extras, so later reads of the same intent return defaults instead of failing again.
 */
package com.baidu.mobileguardian.common.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class IntentExtras {
    /**
     * Example: a missing name, a null intent or a read that throws all return defVal.
     */
    public static boolean getBooleanExtraSafe(Intent intent, String name, boolean defVal) {
        boolean rtn = defVal;
        if (intent != null) {
            try {
                rtn = intent.getBooleanExtra(name, defVal);
            } catch (Exception e) {
                // Clears every extra, since the bundle is unpacked as a whole on first access.
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }

    public static int getIntExtraSafe(Intent intent, String name, int defVal) {
        int rtn = defVal;
        if (intent != null) {
            try {
                rtn = intent.getIntExtra(name, defVal);
            } catch (Exception e) {
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }

    public static String getStringExtraSafe(Intent intent, String name) {
        String rtn = null;
        if (intent != null) {
            try {
                rtn = intent.getStringExtra(name);
            } catch (Exception e) {
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }

    /**
     * T is inferred from the caller and its cast is erased here, so a value of another Parcelable
     * type is returned and fails only where the caller uses it as T.
     */
    public static <T extends Parcelable> T getParcelableExtraSafe(Intent intent, String name) {
        T rtn = null;
        if (intent != null) {
            try {
                rtn = intent.getParcelableExtra(name);
            } catch (Exception e) {
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }

    public static int[] getIntArrayExtraSafe(Intent intent, String name) {
        int[] rtn = null;
        if (intent != null) {
            try {
                rtn = intent.getIntArrayExtra(name);
            } catch (Exception e) {
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }

    public static String[] getStringArrayExtraSafe(Intent intent, String name) {
        String[] rtn = null;
        if (intent != null) {
            try {
                rtn = intent.getStringArrayExtra(name);
            } catch (Exception e) {
                intent.replaceExtras((Bundle) null);
            }
        }
        return rtn;
    }
}
