/*
 * Turns download-service callbacks into DownloadTask events posted on the bus's main poster, one
 * per state change, each tagged with the owning DownloadHandler. The tasks carry no action key;
 * DownloadHandler fills it in from the report data before recording the status. Every callback
 * except onWaiting also writes the report fields to the log.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bair.ext.svc.config.DownloadListener;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;
import com.baidu.brain.common.TaggedLogger;
import com.baidu.brain.strategy.action.host.Bus;
import com.baidu.brain.strategy.action.host.Poster;

class DownloadCallback implements DownloadListener {

    private TaggedLogger logger = new TaggedLogger("CLC");
    private Poster channel;
    /**
     * The handler that created this listener; it is stamped on each task so only that handler
     * records it.
     */
    private DownloadHandler handler;

    DownloadCallback() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Must run before the download service calls back, since every posting callback uses channel.
     */
    public void attach(Bus host, DownloadHandler consumer) {
        channel = host.getMainPoster();
        handler = consumer;
    }

    /**
     * Waiting emits no task, so the action keeps its last recorded status (7 after creation) until
     * the download starts.
     */
    @Override
    public void onWaiting(ReportData downloadInfo) {
    }

    @Override
    public void onStart(ReportData downloadInfo) {
        logDownload("onStart", downloadInfo);
        // The URL is read from the category field; DownloadHandler also stores the URL there when
        // task creation fails, so messages read the same either way.
        String url = downloadInfo.getCategory();
        // Status 6 marks a started download; together with 5 and 7 it keeps
        // DownloadHandler.isActive true.
        channel.post(new DownloadTask(null, downloadInfo, 6, url + " download begin", handler));
    }

    @Override
    public void onSuccess(ReportData downloadInfo) {
        logDownload("onSuccess", downloadInfo);
        String url = downloadInfo.getCategory();
        // Status 1, like 3 and 4 below, is not an active status, so after it the same action may
        // start a new download.
        channel.post(new DownloadTask(null, downloadInfo, 1, url + " download OK", handler));
    }

    @Override
    public void onFailure(ReportData downloadInfo) {
        logDownload("onFailure", downloadInfo);
        String url = downloadInfo.getCategory();
        channel.post(new DownloadTask(null, downloadInfo, 3, url + " download FAILED", handler));
    }

    @Override
    public void onCancel(ReportData downloadInfo) {
        logDownload("onCancel", downloadInfo);
        String url = downloadInfo.getCategory();
        channel.post(new DownloadTask(null, downloadInfo, 4, url + " download CANCEL", handler));
    }

    @Override
    public void onProgress(ReportData downloadInfo) {
        logDownload("onProgress", downloadInfo);
        String url = downloadInfo.getCategory();
        channel.post(new DownloadTask(null, downloadInfo, 5, url + " download RUNNING", handler));
    }

	private void logDownload(String state, ReportData downloadInfo) {
		// Builds one multi-line entry from the report's getters in a fixed order.
		logger.logInfo(state + ":\n"
                + "url = " + downloadInfo.getCategory() + "\n" + "error code = " + (new Integer(downloadInfo.getFlags())).toString() + "\n" + 
                "file path = " + downloadInfo.getMessage() + "\n" + "total size = " + downloadInfo.getDuration() + "\n" + "cur size = " +
                downloadInfo.getEndTime() + "\n" + "speed = " + downloadInfo.getStartTime() + "\n" +
                "start time = " + downloadInfo.getSize() + "\n" + "end time = " + downloadInfo.getRetryInterval() + "\n");
	}

}
