/*
 * Static helpers that send info and error messages to the framework's Reporter under the tag
 * "Bair_VersionUpdate". The Reporter is fetched on first use and cached in an unsynchronized
 * static field.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class VersionLogger {
    private static Reporter logger;

    public static void info(String message) {
        if (logger == null)
            logger = ServiceFramework.getInstance().getLog();

        logger.info("Bair_VersionUpdate", message);
    }

    public static void error(String message) {
        if (logger == null)
            logger = ServiceFramework.getInstance().getLog();

        logger.error("Bair_VersionUpdate", message);
    }
}
