/*
 * Dispatcher loop that blocks on the task queue and runs each request as a LoadTask on the pool.
 */
package com.baidu.brain.cache.datacache;

class DispatchRunnable implements Runnable {
	final TaskDispatcher dispatcher;

	DispatchRunnable(TaskDispatcher d) {
		dispatcher = d;
	}
	
	@Override
	public void run() {
		while (!dispatcher.running) {
			CacheRequest req = dispatcher.taskQueue.take();
			
			// take returns null when interrupted, which ends the loop.
			if (req == null) {
				break;
			}	
			LoadTask thread = new LoadTask(req, dispatcher.context);
			dispatcher.executor.execute(thread);
		}
	}

}
