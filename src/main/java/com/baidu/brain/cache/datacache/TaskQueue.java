/*
 * Blocking queue of CacheRequests that turns interruption into a logged stack trace. When
 * interrupted, offer returns false and take returns null.
 */
package com.baidu.brain.cache.datacache;

import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue{
	LinkedBlockingQueue queue;
	
	public TaskQueue(){
		queue = new LinkedBlockingQueue();
	}
	
	public boolean offer(CacheRequest item){
		try{
			queue.put(item);
			return true;
		}catch(InterruptedException e){
			e.printStackTrace();
		}
	
		return false;
	}
	
	public CacheRequest take(){
		CacheRequest res = null;
		try{
			res = (CacheRequest) queue.take();
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		return res;
	}
}
