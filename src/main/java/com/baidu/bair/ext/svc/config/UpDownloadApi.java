package com.baidu.bair.ext.svc.config;

import com.baidu.bair.ext.svc.ServiceHandle;

import java.util.List;

/**
 * 下载服务 (svc:updownload)
 */
public interface UpDownloadApi extends ServiceHandle {
    /**
     * @return 任务 id，失败返回 null
     */
    String addTask(String url, String filePath, ReportConfig config, DownloadCallback listener);

    boolean pause(String taskKey);

    boolean resume(String taskKey, DownloadCallback listener);

    boolean cancel(String taskKey);

    ReportData getTaskInfo(String taskKey);

    List<ReportData> getAllTaskInfo();

    default String download(String url, String filePath, ReportConfig config, DownloadCallback listener) {
        return addTask(url, filePath, config, listener);
    }

    default String createTask(String url, String filePath, ReportConfig config, DownloadCallback listener) {
        return addTask(url, filePath, config, listener);
    }
}
