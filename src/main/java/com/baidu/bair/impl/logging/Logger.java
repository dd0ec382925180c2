package com.baidu.bair.impl.logging;

/**
 * Log sink of the crash module.
 */
public interface Logger {
    int debug(String tag, String message);

    int debugWithThrowable(String tag, String message, Throwable tr);

    int info(String tag, String message);

    int warn(String tag, String message);

    int warnWithThrowable(String tag, String message, Throwable tr);

    int error(String tag, String message);

    int errorWithThrowable(String tag, String message, Throwable tr);
}
