package com.baidu.bair.ext.tools.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.bair.ext.util.common.DeviceUtils;

import java.io.File;

/**
 * Installs an APK: silently through "pm install" as root, or by handing it to the system
 * installer.
 */
public class InstallHelper {

    public static boolean canSilentInstall() {
        return DeviceUtils.isRooted(null);
    }

    public static boolean silentInstall(String path) {
        try {
            Process process = Runtime.getRuntime().exec(new String[] {"su", "-c", "pm install -r " + path});
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean install(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
