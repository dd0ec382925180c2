/*
 * Keeps a bounded in-memory queue of formatted log lines for messages that are not written out, so
 * they can be attached to error reports. The single instance reads its size limit from
 * ConfigManager. It then registers CacheConfigListener to update that limit and CacheErrorReporter
 * to drain the queue into a report. As a ConfigListener it also copies changed items into
 * ConfigManager or removes them.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import android.util.Log;

import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;
import com.baidu.bair.impl.svc.config.ConfigListener;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bairInject.Hack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheLogger implements ConfigListener {
	ConcurrentLinkedQueue<String> cacheQueue = new ConcurrentLinkedQueue<String>();
	Map<String, Integer> cacheConfig = new ConcurrentHashMap<String, Integer>();
	private Map<String, Integer> configDefaults = new ConcurrentHashMap<String, Integer>();

	private CacheLogger()
	{
		// Each key seeded here can be changed later, because CacheConfigListener only overwrites
		// keys already present in cacheConfig.
		configDefaults.put("log_cache_size", 50);
		
		for (String key: configDefaults.keySet()) {
			cacheConfig.put(key,  ConfigManager.getInstance().getInt(key, configDefaults.get(key)));
		}
		
        ConfigManager.getInstance().registerListener("log", new CacheConfigListener(this));
        ErrorReporter.getInstance().registerCallback(new CacheErrorReporter(this));
		Log.d("Bair_LogCache", "Init over");
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * The holder class defers construction until the first getInstance call and relies on class
	 * initialization for thread safety.
	 */
	static class CacheLoggerHolder
	{
		final static CacheLogger instance = new CacheLogger();
	}

	public static CacheLogger getInstance()
	{
		return CacheLoggerHolder.instance;
	}
	
    private String levelPrefix(int level)
    {
        String s = "";
        switch (level)
        {
	        case 2:
	            s = "E/";
	            break;
	
	        case 3:
	            s = "D/";
	            break;
	
	        case 4:
	            s = "I/";
	            break;
	
	        case 5:
	            s = "W/";
	            break;
	
	        case 6:
	            s = "E/";
	            break;
	
	        default:
	            s = "N/";
	            break;
        }
        return s;
    }
    /**
     * Each line holds the timestamp, a level prefix, the tag, ": " and the message, and ends in a
     * newline.
     */
    public void cache(int level, String TAG, String msg) {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   hh:mm:ss");
    	String date = sdf.format(new Date());
    	date = date + " ";
    	date = date + levelPrefix(level);
    	date = date + TAG;
    	date = date + ": ";
    	date = date + msg;
    	date = date + "\n";
    	
    	// Drops the oldest line before adding, so with a limit of 50 a full queue stays at 50
    	// lines. Only one line is removed per call, so lowering the limit does not shrink a queue
    	// that is already larger.
    	if (cacheQueue.size() >= cacheConfig.get("log_cache_size")) 
    		cacheQueue.poll();
    	cacheQueue.offer(date);
    }

	@Override
	public void onChanged(int type, Map<String, ConfigItem> items) {
		if (items != null) {
			for (String key : items.keySet()) {
				ConfigItem item = items.get(key);
				// hash 0 or 1 stores the item's value as a string, 2 removes the key, and any
				// other value is ignored.
				switch (item.hash) {
				case 0:
				case 1:
					ConfigManager.getInstance().putString(key, item.value);
					break;
				case 2:
					ConfigManager.getInstance().remove(key);
					break;
				default:
					break;
				}
			}
		}
	}
}
