package com.baidu.mobileguardian.common.utils;

import com.baidu.bair.ext.svc.BairFacade;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * LogUtils2.
 */
public class LogUtils2 {
    /**
     * 打印verbose级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logVerbose(String tag, String msg) {
        // Every level logs under the single tag MobileGuardian; the caller's tag goes into the
        // message text.
        BairFacade.getInstance().getTracker().verbose("MobileGuardian", formatMessage(tag, msg));
    }

    /**
     * 打印debug级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logDebug(String tag, String msg) {
        BairFacade.getInstance().getTracker().debug("MobileGuardian", formatMessage(tag, msg));
    }

    /**
     * 打印info级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logInfo(String tag, String msg) {
        BairFacade.getInstance().getTracker().info("MobileGuardian", formatMessage(tag, msg));
    }

    /**
     * 打印warn级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logWarning(String tag, String msg) {
        BairFacade.getInstance().getTracker().warn("MobileGuardian", formatMessage(tag, msg));
    }

    /**
     * 打印带有异常信息的warn级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logWarningWithException(String tag, String msg, Throwable t) {
        BairFacade.getInstance().getTracker().warn("MobileGuardian", formatMessage(tag,msg + " Exception: " + stackTraceToString(t)));
    }

    /**
     * 打印error级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logError(String tag, String msg) {
        BairFacade.getInstance().getTracker().error("MobileGuardian", formatMessage(tag, msg));
    }

    /**
     * 打印带有异常信息的error级别信息
     * @param tag 方法名/标签
     * @param msg 信息
     */
    public static void logErrorWithException(String tag, String msg, Throwable t) {
        BairFacade.getInstance().getTracker().error("MobileGuardian", formatMessage(tag, msg + " Exception: " + stackTraceToString(t)));
    }

    private static String formatMessage(String tag, String msg) {
        // Example: tag Net and msg ok give "[Net] ok".
        return "[" + tag + "] " + msg;
    }

    private static String stackTraceToString(Throwable t) {
        // 1024 is only the initial capacity; longer traces still fit.
        StringWriter out = new StringWriter(1024);
        PrintWriter writer = new PrintWriter(out);

        t.printStackTrace(writer);
        // Closing flushes the writer so the whole trace is in out before toString.
        writer.close();

        return out.toString();
    }
}
