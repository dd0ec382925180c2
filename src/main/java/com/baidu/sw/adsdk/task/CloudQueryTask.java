package com.baidu.sw.adsdk.task;

import com.baidu.sw.adsdk.adbasic.cloud.BasicPriorityQueue;
import com.baidu.sw.adsdk.adbasic.cloud.UpdateConfig;
import com.baidu.sw.adsdk.adbasic.download.DownloadDispatcher;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adutils.FileUtils;

import java.io.File;

/**
 * Fetches the module files waiting in the query client: each is downloaded to its temp path,
 * moved into place, md5-checked and recorded as a FileLoader descriptor. A module already held
 * at the same version is skipped unless forced.
 */
public class CloudQueryTask extends TaskBase {
	private final boolean force;
	private BasicPriorityQueue queryClient;

	public CloudQueryTask(boolean force) {
		this.force = force;
	}

	public void setQueryClient(BasicPriorityQueue queryClient) {
		this.queryClient = queryClient;
	}

	@Override
	public void run() {
		if (queryClient == null) {
			return;
		}
		UpdateConfig config;
		while ((config = queryClient.poll()) != null) {
			FileLoaderModule held = FileLoaderManager.getFileLoader(config.getFileName());
			if (!force && held != null && config.getVersion() != null
					&& config.getVersion().equals(held.fileVersion) && held.isFileValid()) {
				continue;
			}
			if (!DownloadDispatcher.getInstance().downloadByRequest(config, null)) {
				LogHelper.logWarn("CloudQueryTask", "download failed: " + config.getUrl());
				continue;
			}
			FileUtils.deleteFile(config.getFilesFullPath());
			File target = new File(config.getFilesFullPath());
			target.getParentFile().mkdirs();
			new File(config.getTempFullPath()).renameTo(target);
			FileLoaderModule module = new FileLoaderModule(config);
			if (module.isFileValid()) {
				FileLoaderManager.saveFileLoader(module);
			} else {
				LogHelper.logWarn("CloudQueryTask", "md5 mismatch: " + config.getFileName());
			}
		}
		notifyDone();
	}
}
