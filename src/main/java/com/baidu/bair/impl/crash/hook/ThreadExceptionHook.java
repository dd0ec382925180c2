package com.baidu.bair.impl.crash.hook;

import android.os.Looper;

import com.baidu.bair.impl.crash.CrashReporter;

/**
 * Catches what the main thread does not: its uncaught exceptions go to the reporter.
 */
public class ThreadExceptionHook implements Thread.UncaughtExceptionHandler {

    private final CrashReporter reporter;

    public ThreadExceptionHook(CrashReporter reporter) {
        this.reporter = reporter;
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        reporter.onUncaughtException(thread, throwable);
    }
}
