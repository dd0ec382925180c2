/*
 * Writes RPC log lines under the tag Bair_Rpc through the tracker from BairFacade, which is
 * fetched on the first log call and kept in a static field.
 */
package com.baidu.bair.impl.svc.core.rpc;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.c.Reporter;

public class RpcLogger {

    private static Reporter logger;

    public static void info(String msg) {
        if (null == logger) {
            logger = BairFacade.getInstance().getTracker();
        }
        logger.info("Bair_Rpc", msg);
    }

    public static void error(String msg) {
        if (null == logger) {
            logger = BairFacade.getInstance().getTracker();
        }
        logger.error("Bair_Rpc", msg);
    }
}
