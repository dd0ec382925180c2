/*
 * Front cache kept in a queue ordered from least to most recently used. It holds entries of at
 * most 1024 bytes and a total of at most 2048. Every put writes through to the next layer, a
 * HybridCache, and misses are filled from it. Lookup is a linear scan by key.
 */
package com.baidu.brain.cache.datacache;

import android.content.Context;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LruMemoryCache extends AbstractCache{
	private int size = 0;
	private Queue queue;
	private static final int MAX_ENTRY_SIZE = 1024;

	public LruMemoryCache(Context context){
		next = new HybridCache(context);
		size = 0;
		queue = new ConcurrentLinkedQueue();
	}

	public byte[] get(String key) {
		byte[] data = null;
		
		CacheEntry entry = findEntry(key);
		if (entry == null) {
			if (next != null) {
				data = next.get(key);
				// Only values within the entry limit are promoted into the queue after a miss.
				if (data != null && data.length <= MAX_ENTRY_SIZE) {					
					appendEntry(new CacheEntry(data, key));
				}
			}
		} else {
			// Removing and re-adding moves the hit to the tail, making it the most recent.
			queue.remove(entry);
			queue.add(entry);
			data = entry.getData();
		}

		return data;
	}

	@Override
	public boolean put(String key, byte[] data) {
		boolean result = false;
		CacheEntry old = findEntry(key);
		if(old == null){		
			result = addEntry(new CacheEntry(data, key));
		}else{
			queue.remove(old);
			// The replaced entry's bytes leave the running total before the new entry is added.
			size = size - old.getData().length;		
			result = addEntry(new CacheEntry(data, key));
		}
		return result;
	}
	
	private boolean addEntry(CacheEntry entry){
		if(entry.getData().length <= MAX_ENTRY_SIZE){
			appendEntry(entry);
		}
		// The result is the next layer's, whether or not the entry stayed in memory.
		return writeToDisk(entry);
	}
	
	private void appendEntry(CacheEntry entry){
		size = size + entry.getData().length;
		queue.add(entry);

		// drop the oldest entries until the total size fits
		while(size > 2 * MAX_ENTRY_SIZE){
			// For example, with 1900 bytes held, adding 300 gives 2200, and entries are polled
			// from the head until at most 2048 remain.
			CacheEntry el = (CacheEntry) queue.poll();
			size = size - el.getData().length;
		}
	}

	private boolean writeToDisk(CacheEntry entry){
		if(next != null){
			return next.put(entry.getKey(), entry.getData());
		}else{
			return false;
		}
	}

	private CacheEntry findEntry(String key){
		Iterator iterator = queue.iterator();
		while(iterator.hasNext()){
			CacheEntry entry = (CacheEntry) iterator.next();
			if(entry.getKey().equals(key)){
				return entry;
			}
		}
		return null;
	}
}
