/*
 * Holds one caller's download request. Its ReportData carries the task key, the source URL as
 * category, the target path as message, progress, and status as type. DownloadTask writes results
 * straight into that ReportData. ReportConfig holds the settings DownloadTask reads, such as
 * network type, log level and retry limit.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bairInject.Hack;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * 下载调度的主要数据类
 */
public class TaskRequest {
  private ExpiryTask group;
  // 所属下载任务的 id
  private String localPath;
  // 任务信息包含url等
  private ReportData taskInfo = new ReportData();
  private ReportConfig info;
  private DownloadCallback listener;
  private boolean paused;
  private boolean skipped;
  /**
   * Raised by DownloadTask.selectNextTask on each retry and compared there with the configured
   * maximum.
   */
  private AtomicInteger retryCount;

  public TaskRequest(String reportUrl, String cacheFile, ReportConfig info,
      DownloadCallback listener) {
    this.taskInfo.setRetryCount(info.getLogLevel());
    this.setInfo(info);
    // Taken from the config's session id; TaskLoader replaces it with the stored task id.
    setTaskKey(info.getSessionId());
    setSourceUrl(reportUrl);
    setTargetPath(cacheFile);
    setListener(listener);
    paused = false;
    skipped = false;
    retryCount = new AtomicInteger(0);
    // reference to the injected Hack class
    Class<Hack> hackRef = Hack.class;
  }

  public void setLocalPath(String path) {
    localPath = path;
  }

  public String getLocalPath() {
    return localPath;
  }

  /**
   * Status is taskInfo's type, so DownloadTask.updateRequest copying a type also sets the status.
   * Both the getter and the setter lock this object.
   */
  public void setStatus(int status) {
    synchronized (this) {
      this.taskInfo.setType(status);
    }
  }

  public int getStatus() {
    synchronized (this) {
      return this.taskInfo.getType();
    }
  }

  public void setTaskKey(String key) {
    taskInfo.setKey(key);
  }

  public String getTaskKey() {
    return taskInfo.getKey();
  }

  public ReportData getTaskInfo() {
    return taskInfo;
  }

  // 设置下载地址与下载路径
  public void setSourceUrl(String url) {
    taskInfo.setCategory(url);
  }

  public void setTargetPath(String path) {
    taskInfo.setMessage(path);
  }

  public void setListener(DownloadCallback listener) {
    synchronized (this) {
      this.listener = listener;
    }
  }

  public void setInfo(ReportConfig info) {
    this.info = info;
  }

  public ReportConfig getInfo() {
    return info;
  }

  public int getRetryCount() {
    return retryCount.get();
  }

  public void incrementRetryCount() {
    retryCount.incrementAndGet();
  }

  /**
   * Returns the same object as getTaskInfo, not a copy.
   */
  public ReportData getProgress() {
    return taskInfo;
  }

  public DownloadCallback getListener() {
    synchronized (this) {
      return listener;
    }
  }

  public void setPaused(boolean paused) {
    synchronized (this) {
      this.paused = paused;
    }
  }

  public boolean isPaused() {
    return paused;
  }

  public void setSkipped(boolean skipped) {
    synchronized (this) {
      this.skipped = skipped;
    }
  }

  public boolean isSkipped() {
    return skipped;
  }

  public void setGroup(ExpiryTask group) {
    this.group = group;
  }

  public ExpiryTask getGroup() {
    return group;
  }
}
