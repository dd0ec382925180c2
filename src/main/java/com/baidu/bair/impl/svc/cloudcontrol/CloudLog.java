/*
 * Sends cloudcontrol log lines to the framework Reporter under the tag "Bair_CloudControl",
 * fetching the Reporter on first use. state is an alias for log.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class CloudLog {
    private static Reporter logger;
    public static void log(String message){
        if(logger == null){
            logger = ServiceFramework.getInstance().getLog();
        }    
        logger.report("Bair_CloudControl", message);
    }

    public static void state(String message){
        log(message);
    }
}
