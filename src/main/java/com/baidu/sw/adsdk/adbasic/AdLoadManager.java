package com.baidu.sw.adsdk.adbasic;

import com.baidu.sw.adsdk.adbasic.download.DownloadDispatcher;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the recorded module files present: those missing or failing their md5 are fetched again.
 */
public class AdLoadManager {
	private static final List<FileLoaderModule> pending = new ArrayList<FileLoaderModule>();

	/**
	 * Queues every recorded module whose file is not valid and has a url.
	 */
	public static void resumeStoredList() {
		List<FileLoaderModule> modules = FileLoaderManager.loadFileLoaderList();
		if (modules == null) {
			return;
		}
		synchronized (pending) {
			for (FileLoaderModule module : modules) {
				if (module.fileUrl != null && !module.isFileValid()) {
					pending.add(module);
				}
			}
		}
	}

	/**
	 * Downloads the queued modules one by one, waiting for each.
	 */
	public static void processPendingDownloads() {
		List<FileLoaderModule> modules;
		synchronized (pending) {
			modules = new ArrayList<FileLoaderModule>(pending);
			pending.clear();
		}
		for (FileLoaderModule module : modules) {
			DownloadDispatcher.getInstance().downloadByFileInfo(module, null);
		}
	}
}
