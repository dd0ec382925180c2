/*
 * Holds the queue, a pool of five threads and the context shared with DispatchRunnable. start2
 * launches the single thread that feeds the pool.
 */
package com.baidu.brain.cache.datacache;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher{
	TaskQueue taskQueue;
	boolean running = false;
	ExecutorService executor;
	Context context;
	
	public TaskDispatcher(TaskQueue queue, Context ctx){
		taskQueue = queue;
		executor = Executors.newFixedThreadPool(5);
		context = ctx;
	}
	
	public void start2(){
		running = false;
		Thread loadThread = new Thread(new DispatchRunnable(this));
		loadThread.start();
	}
}
