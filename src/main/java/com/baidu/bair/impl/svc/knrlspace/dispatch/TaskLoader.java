/*
 * Rebuilds requests from stored task records. For every record the TaskManager lists as valid,
 * toTaskRequest builds a ReportConfig and a TaskRequest from the record's fields, and the request
 * is handed to TaskDispatcher.submitTask and logged.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.impl.svc.knrlspace.db.TaskInfo;
import com.baidu.bair.impl.svc.knrlspace.db.TaskManager;
import com.baidu.bairInject.Hack;

public class TaskLoader {
  private TaskManager source;
  private TaskDispatcher taskManager;

  public TaskLoader(TaskManager taskManager,
      TaskDispatcher downloadTaskManager) {
    this.source = taskManager;
    this.taskManager = downloadTaskManager;
    // reference to the injected Hack class
    Class<Hack> hackRef = Hack.class;
  }

  public int loadIncomplete() {
    for (TaskInfo info : this.source.listValidTasks()) {
      TaskRequest request = this.toTaskRequest(info);
      this.taskManager.submitTask(request);
      Logger.info("find none complete task: " + info.url + "  " + info.filePath
          + "  " + info.status);
    }

    // Always 0, however many tasks were loaded.
    return 0;
  }

  public TaskRequest toTaskRequest(TaskInfo taskRecord) {
    ReportConfig info = new ReportConfig();
    info.setLogLevel(taskRecord.channel);
    info.setLastReportTime(taskRecord.startOffset);
    // Milliseconds left before expiry. Example: a record created 10000 ms ago with a 12 s expiry
    // leaves 2000 ms, stored as (2000 + 999) / 1000 = 2 seconds; any part of a second rounds up.
    long remaining = taskRecord.createTime + taskRecord.expireSeconds * 1000L
        - System.currentTimeMillis();
    if (remaining > 0) {
      info.setExpireTime((remaining + 999L) / 1000L);
    }

    // The literal string "null" marks a record without a report URL.
    if (!taskRecord.hostName.equals("null")) {
      info.setReportUrl(taskRecord.hostName);
    }
    info.setLogEnabled(taskRecord.resumable);
    info.setSelfProtected(taskRecord.enabled);
    info.setInternalMode(taskRecord.forceFlag);
    info.setMaxCacheSize(taskRecord.sizeLimit);
    info.setMaxRetries(taskRecord.errorCode);
    info.setLogType(taskRecord.connectType);
    TaskRequest request = new TaskRequest(taskRecord.url, taskRecord.filePath,
        info, null);
    request.setTaskKey(taskRecord.taskId);
    // Records in status 2 stay at 2. Others become 0 when enabled and 2 otherwise, and
    // DownloadTask.addRequest accepts only 0.
    if (taskRecord.status != 2) {
      if (taskRecord.enabled) {
        request.setStatus(0);
      } else {
        request.setStatus(2);
      }

    } else {
      request.setStatus(2);
    }

    request.getTaskInfo().setDuration(taskRecord.downloadedSize);
    request.getTaskInfo().setEndTime(taskRecord.totalSize);
    // Expired records fail with flag 6 and status 6. Exactly 0 ms remaining is neither expired nor
    // given an expire time.
    if (remaining < 0) {
      request.getTaskInfo().setFlags(6);
      request.setStatus(6);
    }
    return request;
  }
}
