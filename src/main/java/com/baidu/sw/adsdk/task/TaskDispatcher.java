package com.baidu.sw.adsdk.task;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue of tasks for TaskManager's thread.
 */
public class TaskDispatcher {
	private static TaskDispatcher instance;
	private final LinkedBlockingQueue<TaskBase> queue = new LinkedBlockingQueue<TaskBase>();

	public static synchronized TaskDispatcher getInstance() {
		if (instance == null) {
			instance = new TaskDispatcher();
		}
		return instance;
	}

	public void addTask(TaskBase task) {
		if (task != null) {
			queue.offer(task);
		}
	}

	TaskBase takeTask() throws InterruptedException {
		return queue.take();
	}
}
