package com.baidu.bair.ext.crash;

/**
 * Decides whether an uncaught exception is reported.
 */
public interface CrashFilter {
    boolean shouldReport(Thread thread, Throwable throwable);
}
