package com.baidu.bair.impl.crash.hook;

import com.baidu.bair.impl.crash.CrashReporter;

/**
 * The default handler of the JVM: uncaught exceptions of every other thread go to the reporter.
 */
public class JvmExceptionHook implements Thread.UncaughtExceptionHandler {

    private final CrashReporter reporter;

    public JvmExceptionHook(CrashReporter reporter) {
        this.reporter = reporter;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        reporter.onUncaughtException(thread, throwable);
    }
}
