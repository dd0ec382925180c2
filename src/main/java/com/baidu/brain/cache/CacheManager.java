/*
 * Process-wide entry point to the cache. put and get call the content provider synchronously
 * through ProviderClient. enqueue places a request on a queue that a dispatcher thread, started in
 * the constructor, drains in the background. Only the first getInstance call creates the instance,
 * and later calls ignore their argument.
 */
package com.baidu.brain.cache;

import android.content.Context;

import com.baidu.brain.cache.datacache.CacheRequest;
import com.baidu.brain.cache.datacache.ProviderClient;
import com.baidu.brain.cache.datacache.TaskDispatcher;
import com.baidu.brain.cache.datacache.TaskQueue;

public final class CacheManager {
	private static CacheManager instance = null;
	private Context context;
	private TaskQueue taskQueue = new TaskQueue();
	private TaskDispatcher dispatcher;
	
	public static CacheManager getInstance(Context ctx){
		if(instance == null){
			synchronized(CacheManager.class){
				if(instance == null){
					instance = new CacheManager(ctx);
				}
			}
		}
		return instance;
	}	
	
	private CacheManager(Context ctx){
		// The application context is kept, so the caller's own context is not retained by the
		// singleton.
		context = ctx.getApplicationContext();
		dispatcher = new TaskDispatcher(taskQueue, context);
		dispatcher.start2();
	}
	
	public boolean put(String k, byte[] v){
		boolean result = true;
		// A null key or value is refused without touching the provider.
		if(v == null || k == null)
			result =  false;
		else{
			result = ProviderClient.getInstance(context).insert2(k, v);
		}		
		return result;
	}
	
	public byte[] get(String k){
		return ProviderClient.getInstance(context).query2(k);
	}
	
	public void enqueue(String k, CacheCallback cb){		
		CacheRequest req = new CacheRequest(k, cb);
		taskQueue.offer(req);
	}

}
