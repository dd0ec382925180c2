/*
 * Receives the downloader's completion callback, records the returned version and swaps in the new
 * update map under the write lock. It then posts a ModuleUpdateCompleteTask, so files and
 * databases are changed on a background thread instead of inside the callback.
 */
package com.baidu.mobileguardian.common.update;

import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;

class ModuleUpdateListener implements CompletionListener
{
	final ModuleUpdater updater;

	ModuleUpdateListener(ModuleUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public void onComplete(int version, HashMap<String, UpdateItem> updates)
	{
		LogUtils2.logInfo("ModuleUpdateCheck", "onComplete currentVersion=" + version);

		this.updater.currentVersion = version;

		this.updater.writeLock.lock();
		try {
			this.updater.pendingUpdates = updates;
		} finally {
			this.updater.writeLock.unlock();
		}

		ThreadPools.getInstance().postBkg(new ModuleUpdateCompleteTask(this));
	}
}
