/*
 * Plain record for one stored download task; TaskManager fills each field from a TaskRequest and
 * reads status, timestamps, file path and MD5 back from the database.
 */
package com.baidu.bair.impl.svc.knrlspace.db;

public class TaskInfo {

    public String taskId;
    public int status;
    public long createTime;
    public String filePath;
    /**
     * Counted in seconds: listValidTasks multiplies it by 1000 before adding it to createTime in
     * milliseconds.
     */
    public long expireSeconds;
    public long retryCount;

    public long downloadedSize;
    public long totalSize;
    public String url;

    public int connectType;
    public long sizeLimit;
    public boolean resumable;
    public long startOffset;

    public int errorCode;
    public boolean forceFlag;
    public boolean enabled;
    public String hostName;
    public int channel;

    public String md5;
}
