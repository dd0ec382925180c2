/*
 * Feeds configuration changes into a CacheLogger's limits and updates a key only when the logger
 * already tracks it, so other keys are ignored. Integer.valueOf throws NumberFormatException on
 * non-numeric text.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import com.baidu.bair.impl.svc.config.ConfigChangeListener;
import com.baidu.bairInject.Hack;

class CacheConfigListener implements ConfigChangeListener{

	final CacheLogger cacheLogger;
	
	CacheConfigListener(CacheLogger logger) {
		cacheLogger = logger;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onConfigChanged(String key, String value) {
		if (cacheLogger.cacheConfig.get(key) != null) {
			cacheLogger.cacheConfig.put(key, Integer.valueOf(value));
		}
	}

}
