/*
 * Two-tier cache in which values up to 4048 bytes go to the memory cache and larger ones to the
 * disk cache. Reads try memory first. All access, including the eviction thread started in the
 * constructor, synchronizes on the HybridCache class.
 */
package com.baidu.brain.cache.datacache;

import android.content.Context;

import com.baidu.brain.cache.datacache.disk.DiskCache;
import com.baidu.brain.cache.datacache.memory.MemoryCache;

public class HybridCache extends AbstractCache{
	MemoryCache memoryCache;
	DiskCache diskCache;
	
	public HybridCache(Context context){
		memoryCache = new MemoryCache(context);
		diskCache = new DiskCache(context);
	
		startStatsReporter();
	}
	
	private void startStatsReporter(){
		Thread t = new Thread(new StatsReporter(this));
		t.start();
	}

	@Override
	public byte[] get(String key) {
		synchronized(HybridCache.class) {
			byte[] res = memoryCache.get(key);
			if (res == null) {
				res = diskCache.get(key);
			}
			return res;
		}
	}

	@Override
	public boolean put(String key, byte[] data) {
		synchronized(HybridCache.class) {
			boolean res;
			// large entries bypass the memory cache
			if (data.length > 4048) {
				// Removing any earlier small copy stops a later get from returning it ahead of the
				// disk value.
				memoryCache.remove(key);
				res = diskCache.put(key, data);
			} else {
				res = memoryCache.put(key, data);
			}
			return res;
		}
	}
}
