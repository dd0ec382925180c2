/*
 * Resolves one queued request by checking the provider under the key from CacheKeys. If the bytes
 * are cached, it completes the callback at once. Otherwise it starts a network download whose
 * listener completes the callback later.
 */
package com.baidu.brain.cache.datacache;

import android.content.Context;

import com.baidu.brain.cache.CacheCallback;

public class LoadTask implements Runnable {
	private CacheRequest request;
	private Context context;
	
	public LoadTask(CacheRequest req, Context ctx){
		request = req;;
		context = ctx;
	}

	@Override
	public void run() {
		byte[] data = null;
		CacheCallback cb = request.getCallback();
		if(request.getKey() == null){
			if(cb != null){
				// Status 1 reports a missing key, and status 0 means the lookup is starting.
				cb.onStatus(1);
			}
		}else{
			if(cb != null){
				cb.onStatus(0);
			}
			
			String key = CacheKeys.toKey(request.getKey());
			data = ProviderClient.getInstance(context).query2(key);
			if(data == null){
				NetCacheManager.getInstance(context).download(request);
			}else{
				if(cb != null){
					cb.onProgress(100);
					cb.onComplete(0 , data);
				}
			}
		}
	}

}
