package com.baidu.mobileguardian.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 保存Application, 供不持有Context的代码使用.
 */
public class ApplicationUtils {
    private static Application sApplication;
    private static String sProcessName;
    private static Handler sHandler;

    /**
     * 在Application.attachBaseContext中调用.
     */
    public static void initApplication(Application application) {
        sApplication = application;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    /**
     * 当前进程名, 第一次取到后缓存.
     */
    public static String getCurrentProcessName() {
        if (sProcessName == null) {
            sProcessName = ProcessNameUtils.getProcessName(sApplication);
        }
        return sProcessName;
    }

    /**
     * 在主线程延迟执行.
     */
    public static void postDelayed(Runnable r, long delayMillis) {
        getHandler().postDelayed(r, delayMillis);
    }

    private static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
