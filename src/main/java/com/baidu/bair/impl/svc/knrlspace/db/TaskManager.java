/*
 * Keeps download task records in a DownloadDatabase and answers queries about them. Records are
 * built from a TaskRequest by buildTaskInfo, which every write path uses, so stored MD5 and host
 * values are lowercased or the literal text "null". Lookups first match the request's report URL
 * against stored MD5s and fall back to the category URL. Reading methods also clean up:
 * findVerifiedTask drops finished records whose file is gone or whose MD5 no longer matches, and
 * listValidTasks drops expired records while listing.
 */
package com.baidu.bair.impl.svc.knrlspace.db;

import android.content.Context;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.impl.svc.knrlspace.dispatch.Logger;
import com.baidu.bair.impl.svc.knrlspace.dispatch.TaskRequest;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class TaskManager {

    private DownloadDatabase taskDb;

    public TaskManager(Context context) {
        taskDb = new DownloadDatabase(context);
    }

    /**
     * Returns the first finished record (status 5) whose file still exists and hashes to the
     * stored MD5. Records with other statuses are skipped without changes. Returns null if nothing
     * qualifies.
     */
    public TaskInfo findVerifiedTask(TaskRequest request) {
        List<TaskInfo> infos = queryTasks(request);
        if (infos.size() == 0)
            return null;

        for (TaskInfo task : infos) {
            if (task.status == 5) {
                File file = new File(task.filePath);
                // The file was removed outside this class, so the record is deleted to keep it
                // from matching again.
                if (!file.exists()) {
                    taskDb.deleteByUrl(task.url);
                    continue;
                }

                String actualMd5 = Base64Util.fileMd5(task.filePath);
                if (actualMd5 != null && actualMd5.equals(task.md5)) {
                    // With a report URL present, the file hash must also equal it, ignoring case.
                    // Example: stored and actual "ab12", report URL "AB12" returns the task;
                    // report URL "cd34" skips it and keeps the record.
                    if (request.getInfo().getReportUrl() != null
                            && !request.getInfo().getReportUrl()
                                    .toLowerCase().equals(actualMd5.toLowerCase())) {
                        continue;
                    } else { // 匹配成功～
                        return task;
                    }
                } else {
                    // A hash mismatch, or a file that could not be hashed (null), means the file
                    // is not trusted, so deleteByUrl is called for this record.
                    taskDb.deleteByUrl(task.taskId);
                }
            }
        }
        return null;
    }

    public List<TaskInfo> queryTasks(TaskRequest request) {
        // The report URL doubles as the MD5 key here; a null or empty result falls back to
        // matching the category as URL.
        List<TaskInfo> infos = taskDb.queryByMd5(request.getInfo().getReportUrl());
        if (infos == null || infos.size() == 0) {
            infos = taskDb.queryByUrl(request.getTaskInfo().getCategory());
        }
        return infos;
    }

    public TaskInfo findTaskById(TaskRequest request) {
        TaskInfo taskInfo = taskDb.queryByTag(request.getTaskKey());
        return taskInfo;
    }

    /**
     * Brings the stored record in line with the request's current state. Returns false when no
     * record exists or it has already finished (status 5), and also when the new status is 4 or 6,
     * in which case the record is deleted. Otherwise returns true.
     */
    public boolean syncTaskStatus(TaskRequest request) {
        TaskInfo oldInfo = findTaskById(request);
        if (oldInfo == null || oldInfo.status == 5)
            return false;

        TaskInfo newInfo = buildTaskInfo(request);
        if (newInfo.status == 6
                || newInfo.status == 4) {
            taskDb.deleteByUrl(oldInfo.taskId);
            return false;
        } else {
            // newInfo.md5 is never null, since buildTaskInfo replaces null with "null".
            if (!newInfo.md5.equals(oldInfo.md5))
                taskDb.updateMd5(newInfo.taskId, newInfo.md5);

            // Each field is written by its own update call only when it differs, so unchanged
            // columns are not rewritten.
            if (newInfo.status != oldInfo.status) {
                taskDb.updateStatus(newInfo.taskId, newInfo.status);
                Logger.info("update status " + oldInfo.status + "-->" + newInfo.status);
            }
            if (newInfo.downloadedSize != oldInfo.downloadedSize)
                taskDb.updateTotal(newInfo.taskId, newInfo.downloadedSize);

            if (newInfo.totalSize != oldInfo.totalSize)
                taskDb.updateDownloaded(newInfo.taskId, newInfo.totalSize);
        }
        return true;
    }

    public boolean insertTask(TaskRequest request) {
        // Inserts without checking for an existing record with the same key; the result is
        // whatever insertRecord reports.
        TaskInfo taskInfo = buildTaskInfo(request);
        return taskDb.insertRecord(taskInfo);
    }

    /**
     * Returns records with status 0 to 3 that are not expired, deleting expired ones as a side
     * effect. Records with other statuses stay in the database but are not returned.
     */
    public List<TaskInfo> listValidTasks() {
        // 30 days in milliseconds (2,592,000,000), a hard cap applied to every record whatever its
        // own expireSeconds.
        long expiredSeconds = 30L * 24 * 3600 * 1000;
        List<TaskInfo> infos = taskDb.queryAll();
        List<TaskInfo> result = new LinkedList<TaskInfo>();
        for (TaskInfo task : infos) {
            // Per-task expiry. Example: createTime T and expireSeconds 3600 expire once now passes
            // T + 3,600,000 ms. With expireSeconds 0 the record expires as soon as the clock
            // passes createTime.
            if ((task.createTime + task.expireSeconds * 1000) < System
                    .currentTimeMillis()) {
                taskDb.deleteByUrl(task.taskId);
                continue;
            }

            if ((task.createTime + expiredSeconds) < System
                    .currentTimeMillis()) {
                taskDb.deleteByUrl(task.taskId);
                continue;
            }

            if (task.status == 0 || task.status == 1 ||
                    task.status == 2 || task.status == 3)
                result.add(task);
        }
        return result;
    }

    /**
     * Maps request fields onto a new TaskInfo. Used for both inserts and comparisons, so both see
     * the same normalization.
     */
    private TaskInfo buildTaskInfo(TaskRequest request) {
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.taskId = request.getTaskKey();
        taskInfo.status = request.getStatus();
        taskInfo.createTime = request.getTaskInfo().getCreateTime();
        taskInfo.filePath = request.getTaskInfo().getMessage();
        taskInfo.expireSeconds = request.getInfo().getExpireTime();

        // Every newly built record starts with no retries.
        taskInfo.retryCount = 0;

        taskInfo.downloadedSize = request.getTaskInfo()
                .getDuration();
        taskInfo.totalSize = request.getTaskInfo().getEndTime();
        taskInfo.url = request.getTaskInfo().getCategory();

        taskInfo.connectType = request.getInfo().getLogType();
        taskInfo.sizeLimit = request.getInfo().getMaxCacheSize();
        taskInfo.resumable = request.getInfo().isLogEnabled();
        taskInfo.startOffset = request.getInfo().getLastReportTime();

        taskInfo.errorCode = request.getInfo().getMaxRetries();
        taskInfo.forceFlag = request.getInfo().isInternalMode();
        taskInfo.enabled = request.getInfo().isSelfProtected();
        taskInfo.hostName = request.getInfo().getReportUrl();
        // Null becomes the string "null" and other values are lowercased, so later equals checks
        // never hit a null and do not depend on case.
        if (taskInfo.hostName == null)
            taskInfo.hostName = "null";
        else
            taskInfo.hostName = taskInfo.hostName.toLowerCase();
        taskInfo.channel = request.getInfo().getLogLevel();

        taskInfo.md5 = request.getTaskInfo().getExtra();
        if (taskInfo.md5 == null)
            taskInfo.md5 = "null";
        else
            taskInfo.md5 = taskInfo.md5.toLowerCase();

        return taskInfo;
    }
}
