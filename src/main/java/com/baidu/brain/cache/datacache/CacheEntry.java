/*
 * Key and byte-array pair held in the LRU cache's queue.
 */
package com.baidu.brain.cache.datacache;

public class CacheEntry {
	private byte[] data;	
	private String key;
	
	public CacheEntry(byte[] d, String k){
		data = d;
		key = k;
	}
	
	public String getKey(){
		return key;
	}
	
	public byte[] getData(){
		return data;
	}
}
