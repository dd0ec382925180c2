/*
 * Stand-in for the outside library com.process.util (process information). It answers the name
 * of the current process from the platform: Application.getProcessName() on API 28+, else the
 * hidden ActivityThread.currentProcessName() by reflection; null when neither answers.
 */
package com.process.util;

import android.app.Application;
import android.os.Build;

public class ProcessInfoProvider {

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            return (String) at.getMethod("currentProcessName").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
