/*
 * Static log helpers that tag every message with "Bair_UpDownload" and send it to the tracker from
 * BairFacade. The tracker is looked up on the first call and then kept in the static field.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.c.Reporter;

/**
 * logger
 */
public class Logger {

    private static Reporter logger;

    public static void info(String content) {
        if (logger == null) {
            logger = BairFacade.getInstance().getTracker();
        }
        logger.info("Bair_UpDownload", content);
    }

    public static void error(String content) {
        if (logger == null) {
            logger = BairFacade.getInstance().getTracker();
        }
        logger.error("Bair_UpDownload", content);
    }
}
