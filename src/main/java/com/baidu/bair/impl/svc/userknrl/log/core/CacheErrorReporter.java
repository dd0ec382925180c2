/*
 * When an error report is being built, takes every line cached by CacheLogger, oldest first, and
 * joins them into one string stored under "LogCache" in the report values, which leaves the queue
 * empty.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import android.util.Log;

import com.baidu.bair.ext.crash.CrashCallback;
import com.baidu.bairInject.Hack;

import java.util.Map;

class CacheErrorReporter implements CrashCallback{

	final CacheLogger cacheLogger;
	
	CacheErrorReporter(CacheLogger logger) {
		cacheLogger = logger;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onPreBuildErrorReport(String errorID, Map<String, String> values) {
		Log.d("Bair_LogCache", "ErrorReproter onPreBuildErrorReport cache size " + cacheLogger.cacheQueue.size());
		String ret = "";
		while(cacheLogger.cacheQueue.peek()!=null) {
			ret = ret+cacheLogger.cacheQueue.poll();
		}
		Log.d("Bair_LogCache", ret);
		values.put("LogCache", ret);
	}

}
