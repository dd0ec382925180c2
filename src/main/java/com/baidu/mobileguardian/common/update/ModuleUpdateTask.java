/*
 * Wraps one downloader task. startDownload asks BairFacade's DownloadFactory for a task with the
 * given version, timeouts, type and listener, and keeps that task so cancel can stop it.
 */
package com.baidu.mobileguardian.common.update;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.media.download.DownloadFactory;
import com.baidu.bair.ext.svc.media.download.DownloadTask;

public class ModuleUpdateTask
{
	private DownloadTask downloadTask = null;
	
	public ModuleUpdateTask()
	{

	}
	
	public void startDownload(int currentVersion, int timeout, int wifiTimeout, int type, CompletionListener listener)
	{
		DownloadFactory downloadFactory = BairFacade.getInstance().getDownloader();

		if (downloadFactory != null) {
			// If no downloader is available, nothing is created and cancel still acts on the
			// previously stored task, if there is one.
			this.downloadTask = downloadFactory.createTask(null, currentVersion, null, timeout, wifiTimeout, type,
					listener);

			if (this.downloadTask != null) {
				this.downloadTask.isDone();
			}
		}
	}
	
	public void cancel()
	{
		if (this.downloadTask != null) {
			this.downloadTask.cancel();
		}
	}
}
