package com.baidu.sw.adsdk.task;

/**
 * A unit of work run by TaskManager's thread; the callback, if any, hears when it ends.
 */
public abstract class TaskBase {
	protected ITaskCallbackBase callback;

	public void setCallback(ITaskCallbackBase callback) {
		this.callback = callback;
	}

	public abstract void run();

	protected void notifyDone() {
		if (callback != null) {
			callback.callback(this);
		}
	}
}
