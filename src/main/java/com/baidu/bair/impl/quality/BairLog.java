/*
 * Routes messages to the framework log, which is fetched on the first call and cached in a static
 * field; every message goes out at error level under one fixed tag.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class BairLog {

    private static Reporter logger = null;

    public static void log(String content) {
        if (logger == null) {
            logger = ServiceFramework.getInstance().getLog();
        }
        logger.error("BairApp", content);
    }
}
