/*
 * Checks Build.MODEL against fixed model strings, ignoring case. Each wider check includes the
 * narrower one, so isMeizuLikeOrM040 is true for every model the other two Meizu checks accept.
 */
package com.baidu.mobileguardian.antispam.util;

import android.os.Build;

public class DeviceModelUtil {
    public static boolean isMeizuMx() {
        return Build.MODEL.equalsIgnoreCase("meizu_m9")
        || Build.MODEL.equalsIgnoreCase("m9")
        || Build.MODEL.equalsIgnoreCase("meizu mx")
        || Build.MODEL.equalsIgnoreCase("mx");
    }

    public static boolean isMeizuLike() {
        return isMeizuMx() || Build.MODEL.equalsIgnoreCase("M353") || Build.MODEL.equalsIgnoreCase("M351");
    }

    public static boolean isMeizuLikeOrM040() {
        return isMeizuLike() || Build.MODEL.equalsIgnoreCase("m040");
    }

    /**
     * Whole-string match only, so a model with a suffix or a prefix does not match.
     */
    public static boolean isCheTl00H() {return Build.MODEL.equalsIgnoreCase("CHE-TL00H"); }
}
