/*
 * Applies the downloaded module updates on a background thread and reports when the work starts
 * and, if every item succeeds, when it has succeeded. The read lock is held across applyUpdates,
 * so onComplete cannot replace pendingUpdates while they are being applied. On full success the
 * new overall version is saved, and the download is cancelled and started again with the stored
 * settings, so the next check asks from the new version.
 */
package com.baidu.mobileguardian.common.update;

import com.baidu.mobileguardian.common.report.ReportManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ModuleUpdateCompleteTask implements Runnable
{
	final ModuleUpdateListener listener;

	ModuleUpdateCompleteTask(ModuleUpdateListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		ReportManager.getInstance().reportKeyValues(4094, 5001, 1, new String[] { "1", "1" });

		boolean result = false;
		this.listener.updater.readLock.lock();
		try {
			result = this.listener.updater.applyUpdates(this.listener.updater.pendingUpdates);
		} finally {
			this.listener.updater.readLock.unlock();
		}

		LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate complete");
		if (result == true) {
			// 只上报全部模块更新成功的情况
			ReportManager.getInstance().reportKeyValues(4094, 5001, 1, new String[] { "1", "2" });
			LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate succ");

			SharedPrefsManager.getInstance().putInt(this.listener.updater.context, "moduleupdatepatch", "muversion",
					this.listener.updater.currentVersion);

			this.listener.updater.updateTask.cancel();

			this.listener.updater.start(this.listener.updater.action, this.listener.updater.timeoutMs,
					this.listener.updater.intervalMs);
		}
	}
}
