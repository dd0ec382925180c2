/*
 * Service handle that creates a DownloadTask for an app from a URL, thread settings, duration and
 * timeout, reporting to a CompletionListener.
 */
package com.baidu.bair.ext.svc.media.download;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 下载模块的 factory
 */
public interface DownloadFactory extends ServiceHandle {
    DownloadTask createTask(AppInfo2 app, int threadID, String url, int thread, int duration, int timeout, CompletionListener listener);
}
