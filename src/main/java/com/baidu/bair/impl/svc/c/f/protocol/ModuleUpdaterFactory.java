/*
 * Creates ModuleUpdater tasks that all share one HandlerThread. init starts the thread and must
 * run before createTask, which hands the thread to each updater. release quits the thread's
 * looper, after which posted checks no longer run. createTask falls back to the framework's
 * AppInfo when none is given, and returns null only if the updater's init reports failure.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import android.content.Context;
import android.os.HandlerThread;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.media.download.DownloadFactory;
import com.baidu.bair.ext.svc.media.download.DownloadTask;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bairInject.Hack;

public class ModuleUpdaterFactory implements DownloadFactory {
	private Context context;
	private HandlerThread thread;

	public ModuleUpdaterFactory() {
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public int init(Context appContext) {
		this.context = appContext;
		thread = new HandlerThread("HandlerThread--MU");
		thread.start();

		return 0;
	}

	@Override
	public void release() {
		thread.getLooper().quit();
	}

	@Override
	public DownloadTask createTask(AppInfo2 appInfo, int currVersion, String suffix, int delayMs, int loopMs, int netType, CompletionListener callback) {
		Preconditions.check(callback);
		Preconditions.check(netType);

		if (appInfo == null) {
			appInfo = ServiceFramework.getInstance().getAppInfo();
		}

		DownloadTask updater = new ModuleUpdater(context);
		// The cast is needed because init is declared on ModuleUpdater, not on DownloadTask.
		if (((ModuleUpdater) updater).init(appInfo, currVersion, suffix, delayMs, loopMs, netType, callback, thread)) {
			UpdateLog.info("updater init ok");
		} else {
			UpdateLog.info("updater init failed");

			updater = null;
		}
		return updater;
	}
}
