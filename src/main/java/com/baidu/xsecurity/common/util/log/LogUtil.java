/*
 * A static gate in front of android.util.Log: each method forwards its tag and message only while
 * enabled is true. The static initializer runs once, on first use, sets enabled to false, and asks
 * both tag loggers for their settings under a default tag.
 */
package com.baidu.xsecurity.common.util.log;

import android.util.Log;

/**
 * 日志工具，默认不打印日志
 */
public class LogUtil {

    private static boolean enabled = true;

    private static final SettingsProvider<LogSettings> logSettings = new TagLoggerA();

    private static final SettingsProvider<LogSettingsLite> logSettingsLite = new TagLoggerB();

    static {
        enabled = false;
        Log.i("mingyu", "LogUtil:static");
        // Provide throws for a null or blank tag, and an exception here would fail class
        // initialization of LogUtil, so this default tag must stay non-blank.
        logSettingsLite.provide("DefaultTag").configure();
        logSettings.provide("DefaultTag");
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d("mingyu", message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.w(tag, message, throwable);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i("mingyu", message);
        }
    }

}
