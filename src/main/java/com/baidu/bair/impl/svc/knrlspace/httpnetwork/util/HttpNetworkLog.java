/*
 * Static logging helpers that send messages under the tag "Bair_HttpNetwork" through the
 * framework's Reporter.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.util;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class HttpNetworkLog {

    /**
     * Fetched from ServiceFramework on first use and then reused.
     */
    private static Reporter logger = null;
    
    public static void info(String msg) {
        if (logger == null) {
            logger = ServiceFramework.getInstance().getLog();
        }
        logger.info("Bair_HttpNetwork", msg);
    }
    
    public static void error(String msg) {
        if (logger == null) {
            logger = ServiceFramework.getInstance().getLog();
        }
        logger.error("Bair_HttpNetwork", msg);
    }
}
