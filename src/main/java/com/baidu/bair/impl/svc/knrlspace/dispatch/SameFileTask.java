/*
 * Variant of DownloadTask for requests that share both source URL and target path, so one download
 * serves them all without copying. It merges only exact matches, builds directory downloads only,
 * skips the file copy after success, and stores an encoding of the target path rather than a
 * checksum. Dispatch, retries and cancellation come unchanged from DownloadTask.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;

import java.util.Iterator;

public class SameFileTask extends DownloadTask {
    public SameFileTask(TaskRequest taskRequest, CallbackDispatcher callbackDispatcher, HttpNetworkApi dispatcher, ConnectivityListenerRegistry secure) {
        super(taskRequest, callbackDispatcher, dispatcher, secure);
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    /**
     * Compares messages, which TaskRequest.setTargetPath fills with the target path.
     */
    protected boolean isSamePath(TaskRequest s, TaskRequest m) {
        return m.getTaskInfo().getMessage().equals(s.getTaskInfo().getMessage());
    }

    /**
     * Unlike the parent, report URLs play no part and a match never restarts the download. Returns
     * true only for a member with the same URL and the same path, and the request is not added
     * here.
     */
    @Override
    public boolean tryMerge(TaskRequest request) {
        if (status != 5
                && status != 6
                && status != 7) {
            Iterator<String> iterator = requests.keySet().iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                TaskRequest m = requests.get(iterator.next());
                if (this.isSameUrl(request, m) && this.isSamePath(request, m)) {
                    return true;
                }

            } while (true);
        }
        return false;
    }

    /**
     * Only log level 2 is supported; any other level yields null. Internal mode and a ranged start
     * are not set, unlike in the parent.
     */
    @Override
    protected RequestBuilder createTask() {
        RequestBuilder taskBuilder = new RequestBuilder();
        taskInfo = new ReportData();
        taskInfo.setKey(taskId);
        taskInfo.setCategory(currentRequest.getTaskInfo().getCategory());
        taskInfo.setMessage(currentRequest.getTaskInfo().getMessage());
        taskBuilder.setAppId(taskInfo.getCategory());
        taskBuilder.setListener(callback);
        taskBuilder.setProgressListener(progressCallback);
        taskBuilder.setNetworkType(currentRequest.getInfo().getLogType());
        if (currentRequest.getInfo().getMaxCacheSize() > 0) {
            taskBuilder.setMaxSize(currentRequest.getInfo().getMaxCacheSize());
        }

        if (2 == currentRequest.getInfo().getLogLevel() ){

            taskBuilder.setSaveDir(taskInfo.getMessage());
        }else {
            taskBuilder = null;
        }
        return taskBuilder;
    }

    /**
     * Members share one path, so there is nothing to copy.
     */
    @Override
    protected void moveCompletedFiles() {
    }

    @Override
    protected void onSuccess(Payload message) {
        synchronized (this) {
            if (restartPending) {
                status = 3;
                dispatch();
                Logger.info((new StringBuilder()).append("reset task: ").append(taskId).toString());
                restartPending = false;
            } else {
                status = 7;
                taskInfo.setType(5);
                taskInfo.setRetryInterval(System.currentTimeMillis());

                if (message.data != null) {
                    taskInfo.setPayload(message.getData());
                }
                // Always encodes taskInfo's message, which createTask set to the target path, even
                // when payload data arrived. updateRequest compares this value with each member's
                // report URL.
                taskInfo.setExtra(Base64Util.encode(taskInfo.getMessage()));
                moveCompletedFiles();
                updateAllRequests();
                Logger.info((new StringBuilder()).append("task success: ").append(taskId).toString());
                StatsReporter.getInstance().reportFinished(currentRequest.getInfo(), taskInfo);
            }
        }
    }
}
