package com.baidu.sw.adsdk.task;

import com.baidu.sw.adutils.AccTaskUtils;

/**
 * An install or uninstall driven through the system installer's window. result: -1 pending,
 * 0 done, 1 failed or timed out.
 */
public class InstallTask extends TaskBase {
	public String packageName;
	public int result = -1;
	public final AccTaskUtils accTask;

	public InstallTask(String packageName, int operation, int timeout, ITaskCallbackBase callback) {
		this.packageName = packageName;
		this.accTask = new AccTaskUtils(packageName, operation, timeout);
		this.callback = callback;
	}

	/**
	 * Ends the task once with the given result.
	 */
	public synchronized boolean finish(int result) {
		if (this.result != -1) {
			return false;
		}
		this.result = result;
		notifyDone();
		return true;
	}

	@Override
	public void run() {
	}
}
