package com.baidu.sw.adsdk.task;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;

/**
 * Runs the dispatched tasks, one at a time, on one worker thread.
 */
public class TaskManager {
	private static TaskManager instance;
	private Thread worker;

	public static synchronized TaskManager getInstance() {
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	public synchronized void startThreads() {
		if (worker != null && worker.isAlive()) {
			return;
		}
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					try {
						TaskDispatcher.getInstance().takeTask().run();
					} catch (InterruptedException e) {
						break;
					} catch (RuntimeException e) {
						LogHelper.logError("TaskManager", "task failed: " + e);
					}
				}
			}
		}, "AdTaskManager");
		worker.start();
	}

	/**
	 * true starts the worker if it is not running; false ends it once its current task is done.
	 */
	public synchronized void wakeThread(boolean keepRunning) {
		if (keepRunning) {
			startThreads();
		} else if (worker != null) {
			worker.interrupt();
			worker = null;
		}
	}
}
