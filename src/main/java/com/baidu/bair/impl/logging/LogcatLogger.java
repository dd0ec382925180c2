/*
 * Implements Logger by forwarding each level straight to android.util.Log with the same tag and
 * message, optionally adding a Throwable whose stack trace Log appends. Each method returns Log's
 * own result, the number of bytes written. The constructor does nothing beyond taking the class
 * reference.
 */
package com.baidu.bair.impl.logging;

import android.util.Log;

import com.baidu.bairInject.Hack;

/**
 * A logger that uses the built-in android.util.Log facility.
 * <p/>
 * Contains thin wrappers around static methods of the android.util.Log class.
 */
public final class LogcatLogger implements Logger {

    public LogcatLogger() {
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int debug(String tag, String message) {
        return Log.d(tag, message);
    }

    @Override
    public int debugWithThrowable(String tag, String message, Throwable tr) {
        return Log.d(tag, message, tr);
    }

    @Override
    public int info(String tag, String message) {
        return Log.i(tag, message);
    }

    @Override
    public int warn(String tag, String message) {
        return Log.w(tag, message);
    }

    @Override
    public int warnWithThrowable(String tag, String message, Throwable tr) {
        return Log.w(tag, message, tr);
    }

    @Override
    public int error(String tag, String message) {
        return Log.e(tag, message);
    }

    @Override
    public int errorWithThrowable(String tag, String message, Throwable tr) {
        return Log.e(tag, message, tr);
    }

}
