/*
 * Starts file downloads from three kinds of input and keeps at most one in-flight task per URL in
 * a shared map. Each entry point first checks that the target path is read-writable, registers the
 * task, and deletes any existing file at that path. When the channel is 2 it tries the native
 * downloader first, and it falls back to the basic downloader if the channel differs or the native
 * start fails. A start that fails unregisters the task. With a listener the call returns right
 * after starting; without one the caller blocks until onTaskComplete removes the task and notifies
 * its waiters.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adsdk.adbasic.cloud.UpdateConfig;
import com.baidu.sw.adutils.FileUtils;

import java.util.HashMap;
import java.util.Map;

public class DownloadDispatcher {

	private BasicDownloader basicDownloader;
	private ADNativeDownload nativeDownloader;
	/**
	 * In-flight tasks keyed by URL; every read and write of this map locks on the map itself.
	 */
	private Map<String, DownloadTask> tasks;
	private static DownloadDispatcher instance = null;

	/**
	 * Lazily creates the single dispatcher on first use, so all callers share one task map.
	 */
	public static DownloadDispatcher getInstance() {
		if (instance == null) {
			synchronized (DownloadDispatcher.class) {
				if (instance == null)
					instance = new DownloadDispatcher();
			}
		}
		return instance;
	}

	private DownloadDispatcher() {
		basicDownloader = new BasicDownloader();
		nativeDownloader = new ADNativeDownload();
		tasks = new HashMap<String, DownloadTask>();
	}

	@Override
	protected void finalize() {
		// Empty
	}

	/**
	 * Leaves an existing entry untouched and returns false, so a second request for a URL already
	 * downloading is refused rather than merged.
	 */
	private boolean putTask(String url, DownloadTask task) {
		synchronized (tasks) {
			boolean added = false;
			if (!tasks.containsKey(url)) {
				tasks.put(url, task);
				added = true;
			}
			return added;
		}
	}

	private DownloadTask removeTask(String url) {
		synchronized (tasks) {
			return tasks.remove(url);
		}
	}

	/**
	 * Looks up the registered task by the finished task's URL and copies status and info onto it,
	 * because that registered object holds the caller's listener and waiters. If the URL is no
	 * longer registered, nothing happens. The listener runs outside the map lock and before
	 * waiters are released.
	 */
	void onTaskComplete(DownloadTask task) {
		if (task != null) {
			DownloadTask subTask = null;
			synchronized (tasks) {
				subTask = tasks.remove(task.info.getUrl());
			}
			if (subTask != null) {
				subTask.status = task.status;
				subTask.info = task.info;
				if (subTask.listener != null)
					subTask.listener.onComplete(subTask);
				subTask.notifyWaiters();
			}
		}
	}

	public boolean downloadByRequest(UpdateConfig request,
			DownloadListener listener) {
		boolean result = false;
		RequestDownloadTask requestTask;
		DownloadTaskControl control = new DownloadTaskControl();
		// Only this entry point takes the network type from its input; the other two fix it at
		// 4094.
		control.setNetType(request.getNetwork());
		if (listener != null) {
			requestTask = new RequestDownloadTask(false);
			requestTask.request = request;
			requestTask.listener = listener;
		} else {
			requestTask = new RequestDownloadTask(true);
			requestTask.request = request;
			requestTask.listener = null;
		}
		if (!FileUtils.isFilePathRW(request.getTempFullPath())) {
			result = false;
		} else {
			// A task already running for this url leaves the result false, as in the other
			// download methods.
			if (putTask(request.getUrl(), requestTask)) {
				// The old file is deleted only after registration succeeds, so a refused duplicate
				// never removes the file that a running task is writing.
				FileUtils.deleteFile(request.getTempFullPath());
				// Channel 2 is the native downloader.
				if (request.getDownloadChannel() == 2) {
					LogHelper.logVerbose("ADDR", String.format("Native "
                            + "channel download. url=%s, path=%s",
							request.getUrl(), request.getTempFullPath()));
					result = nativeDownloader.downloadFile(request.getUrl(),
							request.getTempFullPath(), control,
							new NativeRequestCallback(this));
				}
				// Example: channel 2 with a native start returning false runs the basic downloader
				// next; any other channel runs only the basic downloader.
				if (request.getDownloadChannel() != 2
						|| !result) {
					LogHelper.logVerbose("ADDR", String.format("Basic channel "
                            + "download. url=%s, path=%s",
							request.getUrl(), request.getTempFullPath()));
					result = basicDownloader.startDownload(request.getUrl(),
							request.getTempFullPath(), control,
							new BasicRequestCallback(this));
				}
				// Unregistering on a failed start frees the URL for a later retry; no completion
				// will arrive to remove it.
				if (!result) {
					removeTask(request.getUrl());
				}
				if (listener == null && result && requestTask != null) {
					requestTask.awaitCompletion();
					// Blocking callers get true only when the finished status is exactly 2.
					result = requestTask.status != 2 ? false
							: true;
				}
			}
		}
		return result;
	}

	public boolean downloadByFileInfo(FileLoaderModule fileInfo,
			DownloadListener listener) {
		boolean result = false;
		FileDownloadTask fileTask;
		DownloadTaskControl control = new DownloadTaskControl();
		control.setNetType(4094);
		if (listener != null) {
			fileTask = new FileDownloadTask(false);
			fileTask.fileInfo = fileInfo;
			fileTask.listener = listener;
		} else {
			fileTask = new FileDownloadTask(true);
			fileTask.fileInfo = fileInfo;
			fileTask.listener = null;
		}
		// An unwritable path returns false before registration, so it never occupies the URL.
		if (FileUtils.isFilePathRW(fileInfo.modulePath)) {
			if (!putTask(fileTask.fileInfo.fileUrl, fileTask)) {
				result = false;
			} else {
				FileUtils.deleteFile(fileInfo.modulePath);
				if (fileTask.fileInfo.downloadChannel == 2) {
					LogHelper.logVerbose("ADDR",
							String.format("Native channel download. url=%s, path=%s",
									fileTask.fileInfo.fileUrl,
									fileTask.fileInfo.modulePath));
					result = nativeDownloader.downloadFile(
							fileTask.fileInfo.fileUrl,
							fileTask.fileInfo.modulePath, control,
							new NativeFileCallback(this));
				} else {
					// This true only keeps the value consistent; for any channel other than 2 the
					// basic downloader's result below replaces it.
					result = true;
				}
				if (fileTask.fileInfo.downloadChannel != 2
						|| !result) {
					LogHelper.logVerbose("ADDR",
							String.format("Basic channel download. url=%s, path=%s",
											fileTask.fileInfo.fileUrl,
											fileTask.fileInfo.modulePath));
					result = basicDownloader.startDownload(
							fileTask.fileInfo.fileUrl,
							fileTask.fileInfo.modulePath, control,
							new BasicFileCallback(this));
				}
				if (!result) {
					removeTask(fileInfo.fileUrl);
				}
				if (listener == null && result && fileTask != null) {
					fileTask.awaitCompletion();
					result = fileTask.status != 2 ? false
							: true;
				}
			}
		}
		return result;
	}

	public boolean downloadByUrl(String url, String filePath, int channelType,
			DownloadListener listener) {
		// Every path below overwrites this initial true before it is returned.
		boolean result = true;
		DownloadTask task;
		DownloadTaskControl control = new DownloadTaskControl();
		control.setNetType(4094);
		if (listener != null) {
			task = new DownloadTask(false);
			task.listener = listener;
		} else {
			task = new DownloadTask(true);
			task.listener = null;
		}
		if (!FileUtils.isFilePathRW(filePath)) {
			result = false;
		} else {
			if (!putTask(url, task)) {
				result = false;
			} else {
				FileUtils.deleteFile(filePath);
				if (channelType == 2) {
					LogHelper.logVerbose("ADDR", String.format("Native "
                            + "channel download. url=%s, path=%s", url,
							filePath));
					result = nativeDownloader.downloadFile(url, filePath, control,
							new NativeUrlCallback(this));
				}
				if (channelType != 2 || !result) {
					LogHelper.logVerbose("ADDR", String.format("Basic channel "
                            + "download. url=%s, path=%s", url,
							filePath));
					result = basicDownloader.startDownload(url, filePath,
							control, new BasicUrlCallback(this));
				}
				if (!result) {
					removeTask(url);
				}
				// A listener-less call never returns before completion, so a download that never
				// finishes blocks the caller indefinitely.
				if (listener == null && result && task != null) {
					task.awaitCompletion();
					result = task.status != 2 ? false
							: true;
				}
			}
		}
		return result;
	}
}
