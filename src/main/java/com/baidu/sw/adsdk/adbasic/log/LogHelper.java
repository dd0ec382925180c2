package com.baidu.sw.adsdk.adbasic.log;

import com.baidu.bair.ext.svc.BairFacade;

public class LogHelper {

    /**
     * Sets both log levels back to 2 and turns logging off. All state lives in the shared
     * BairFacade config, not in this class.
     */
    public static void resetLogConfig() {
        setFileLogLevel(2);
        setLogLevel(2);
        setEnabled(false);
    }

    public static void setEnabled(boolean enabled) {
        BairFacade.getInstance().getConfig().setEnabled(Boolean.valueOf(enabled));
    }

    public static void setLogLevel(int logLevel) {
        BairFacade.getInstance().getConfig().setLogLevel(logLevel);
    }

    public static void setFileLogLevel(int logLevel) {
        BairFacade.getInstance().getConfig().setFileLogLevel(logLevel);
    }

    /**
     * Each logging call fetches BairFacade.getInstance() anew, so nothing here needs initialising
     * first.
     */
    public static void logVerbose(String tag, String msg) {
        BairFacade.getInstance().getTracker().verbose(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        BairFacade.getInstance().getTracker().debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        BairFacade.getInstance().getTracker().info(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        BairFacade.getInstance().getTracker().warn(tag, msg);
    }

    public static void logError(String tag, String msg) {
        BairFacade.getInstance().getTracker().error(tag, msg);
    }
}
