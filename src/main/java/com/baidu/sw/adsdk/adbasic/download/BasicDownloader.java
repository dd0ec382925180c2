/*
 * Starts downloads through the storage service's UpDownloadApi and maps each returned task id to
 * the caller's listener until BasicDownloadCallback removes it on completion or failure.
 * toTaskInfo turns a report into a DownloadTaskInfo. lastError records only the invalid-parameter
 * case.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class BasicDownloader {

    private UpDownloadApi downloader;
    private Map<String, DownloadListener> pendingListeners;
    private int lastError;

    public BasicDownloader() {
        downloader = BairFacade.getInstance().getStorage();
        pendingListeners = new HashMap<String, DownloadListener>();
        lastError = 0;
    }

    /**
     * The report reuses generic fields to carry download data: type holds status, flags the error
     * code, message the path, category the url and key the task id. The log lines in
     * BasicDownloadCallback read the same fields.
     */
    public static DownloadTaskInfo toTaskInfo(ReportData report) {
        DownloadTaskInfo info = new DownloadTaskInfo();
        info.setStatus(report.getType());
        info.setErrorCode(report.getFlags());
        info.setPath(report.getMessage());
        info.setUrl(report.getCategory());
        info.setTaskId(report.getKey());
        return info;
    }

    DownloadListener removeListener(String taskId) {
        synchronized (pendingListeners) {
            return pendingListeners.remove(taskId);
        }
    }

    /**
     * Returns false only for null arguments. Otherwise it returns true whatever download does.
     */
    public boolean startDownload(
            String url,
            String path,
            DownloadTaskControl control,
            DownloadListener listener) {
        boolean result = true;
        ReportConfig dlconf;
        if (url == null || path == null || control == null || listener == null) {
            // -1: invalid parameter
            lastError = -1;
            LogHelper.logError("ADDR", "invalid parameter input in download");
            return false;
        }

        dlconf = new ReportConfig();
        dlconf.setLogEnabled(true);
        dlconf.setInternalMode(control.isOverWrite());
        dlconf.setLogType(control.getNetType());
        dlconf.setMaxRetries(control.getTryCounts());
        dlconf.setLogLevel(1);

        BasicDownloadCallback callback = new BasicDownloadCallback(this);
        // download and put happen under the map lock, so a callback on another thread that removes
        // this id waits until the listener is stored. If the id is already present, the earlier
        // listener is kept and this one is never called.
        synchronized (pendingListeners) {
            String taskId = downloader.download(url, path, dlconf, callback);
            if (!pendingListeners.containsKey(taskId))
                pendingListeners.put(taskId, listener);
        }
        return result;
    }
}
