package com.baidu.mobileguardian.common.update;

import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;

class ModuleUpdateListener implements CompletionListener
{
	final ModuleUpdater updater;

	ModuleUpdateListener(ModuleUpdater my)
	{
		this.updater = my;
	}

	@Override
	public void onComplete(int paramInt, HashMap<String, UpdateItem> paramHashMap)
	{
		LogUtils2.logInfo("ModuleUpdateCheck", "onComplete currentVersion=" + paramInt);

		this.updater.currentVersion = paramInt;

		this.updater.writeLock.lock();
		try {
			this.updater.pendingUpdates = paramHashMap;
		} finally {
			this.updater.writeLock.unlock();
		}

		ThreadPools.getInstance().postBkg(new ModuleUpdateCompleteTask(this));
	}
}
