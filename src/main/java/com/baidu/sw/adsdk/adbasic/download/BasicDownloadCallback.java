/*
 * Adapts the storage service's download callbacks to DownloadListener for one BasicDownloader. On
 * completion or failure it removes the listener registered under the report key, builds a
 * DownloadTask from the report and passes it on with status 2 or 3. Start, pause and progress are
 * ignored, and cancel only logs, so a cancelled task's listener stays in the map.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.bair.ext.svc.config.DownloadTaskCallback;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;

class BasicDownloadCallback implements DownloadTaskCallback {

    final BasicDownloader owner;

    BasicDownloadCallback(BasicDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(ReportData report) {}

    @Override
    public void onComplete(ReportData report) {
        if (report == null) {
            LogHelper.logError("ADDR", "Parameters return in callback is none");
        } else {
            LogHelper.logDebug("ADDR", String.format("download complete. url=%s, path=%s",
                    report.getCategory(), report.getMessage()));
            // The report key is the task id that downloader.download returned, so this removes the
            // listener stored by startDownload. Url and path are read from the report's category
            // and message fields.
            DownloadListener listener = owner.removeListener(report.getKey());
            if (listener != null) {
                DownloadTask task = new DownloadTask(false);
                task.info = BasicDownloader.toTaskInfo(report);
                task.status = 2;
                listener.onComplete(task);
            }
        }
    }

    @Override
    public void onFailure(ReportData report) {
        DownloadListener listener = owner.removeListener(report.getKey());
        if (listener != null) {
            DownloadTask task = new DownloadTask(false);
            task.info = BasicDownloader.toTaskInfo(report);
            task.status = 3;
            listener.onComplete(task);
        }
    }

    @Override
    public void onCancel(ReportData report) {
        if (report != null) {
            LogHelper.logWarn("ADDR", String.format("Cancel task, url=%s, path=%s",
                    report.getCategory(), report.getMessage()));
        }
    }

    @Override
    public void onPause(ReportData report) {}

    @Override
    public void onProgress(ReportData report) {}
}
