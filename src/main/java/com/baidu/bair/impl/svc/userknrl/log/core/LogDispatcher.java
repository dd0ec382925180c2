/*
 * Sends each log call either to the writers enabled by the facade's configuration or to
 * CacheLogger's in-memory queue. The queue is used when logging is off or the level is below the
 * configured minimum.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

class LogDispatcher
{
    /**
     * Keyed by flag bit. Writers are created on first use and never removed, so clearing a flag
     * bit later does not stop a writer that already exists.
     */
    private Map<Integer, LogWriter> loggers = new HashMap<Integer, LogWriter>();

    protected LogDispatcher()
    {
        // loads the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    synchronized void dispatch(int level, String TAG, String msg)
    {
    	if (BairFacade.getInstance().getConfig().isLogEnabled() && level >= BairFacade.getInstance().getConfig().getLogLevel()) {
	    	// bit 1: file logger
	    	if(((BairFacade.getInstance().getConfig().getLoggerFlags()) & 1) == 1) {
	    		if(!loggers.containsKey(1)){
	    			loggers.put(1, new FileLogger());
	    		}
	    	}
	
	    	// bit 2: logcat logger
	    	if(((BairFacade.getInstance().getConfig().getLoggerFlags()) & 2) == 2) {
	    		if(!loggers.containsKey(2)){
	    			loggers.put(2, new LogcatLogger());
	    		}
	    	}
	
	        for(LogWriter logWriter: loggers.values()) {
	            logWriter.write(level, TAG, msg);
	        }
    	} else {
    		CacheLogger.getInstance().cache(level, TAG, msg);
    	}
    }


}
