package com.baidu.bair.ext.common.util.app;

import android.content.Context;

import com.baidu.bair.impl.util.process.ProcessUtils;

/**
 * Who is running: the package and the process. The identity of a process is its name
 * ("pkg:remote"), or the package name when the name can't be found.
 */
public class AppIdentity {

    public final String packageName;
    public final String processName;

    private AppIdentity(String packageName, String processName) {
        this.packageName = packageName;
        this.processName = processName;
    }

    public static AppIdentity of(Context context) {
        return new AppIdentity(getAppId(context), getIdentity(context));
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getProcessName(Context context) {
        String name = ProcessUtils.getCurrentProcessName(context);
        return "null".equals(name) ? null : name;
    }

    public static String getIdentity(Context context) {
        String name = getProcessName(context);
        return name == null ? context.getPackageName() : name;
    }
}
