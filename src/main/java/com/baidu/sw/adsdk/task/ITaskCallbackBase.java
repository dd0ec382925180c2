package com.baidu.sw.adsdk.task;

/**
 * Told when a task has ended.
 */
public interface ITaskCallbackBase {
	public void callback(TaskBase taskItem);
}
