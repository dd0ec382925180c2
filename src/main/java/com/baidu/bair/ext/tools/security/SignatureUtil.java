package com.baidu.bair.ext.tools.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.bair.ext.common.util.Base64Util;

/**
 * Signing certificates of this app and of an APK file.
 */
public class SignatureUtil {

    public static byte[] getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return first(info);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getApkSignature(Context context, String apkPath) {
        try {
            return first(context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] first(PackageInfo info) {
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return info.signatures[0].toByteArray();
    }

    public static String toBase64(byte[] data) {
        return data == null ? null : Base64Util.encode(data);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
