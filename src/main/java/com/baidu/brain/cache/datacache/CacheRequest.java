/*
 * Pairs a lookup key, which is also passed as the download source, with the callback to notify.
 */
package com.baidu.brain.cache.datacache;

import com.baidu.brain.cache.CacheCallback;

public class CacheRequest {
	private String key;
	private CacheCallback callback;
	
	public CacheCallback getCallback(){
		return callback;
	}
	
	public String getKey(){
		return key;
	}
	
	public CacheRequest(String uri, CacheCallback cb){
		callback = cb;
		key = uri;
	}
}
