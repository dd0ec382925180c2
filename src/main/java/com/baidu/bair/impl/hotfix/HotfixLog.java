/*
 * Sends hotfix messages under the fixed tag Bair_Hotfix through the framework's Reporter. The
 * Reporter is fetched on first use and cached in a static field that both methods share.
 */
package com.baidu.bair.impl.hotfix;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class HotfixLog {
    private static Reporter logger;

    public static void info(String msg) {
        if (logger == null)
            logger = ServiceFramework.getInstance().getLog();
        logger.info("Bair_Hotfix", msg);
    }

    public static void error(String msg) {
        if (logger == null)
            logger = ServiceFramework.getInstance().getLog();
        logger.error("Bair_Hotfix", msg);
    }
}
