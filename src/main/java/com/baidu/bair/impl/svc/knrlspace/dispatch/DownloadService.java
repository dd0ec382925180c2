/*
 * Implements the upload/download API by checking each argument with Preconditions and forwarding
 * the call to the shared TaskManager2 singleton. init stores the context and starts the manager's
 * dispatcher, so it is meant to run before the task calls, and release undoes one start.
 * TaskManager2 is created only once, so the context given to the first getInstance call is the one
 * every later call uses.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import android.content.Context;

import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bairInject.Hack;

import java.util.List;

/**
 * implements {@link UpDownloadApi}, provides interfaces so that user can support cancel/pause/resume of 
 * downloading task, downloading status retrieval, etc.
 */
public class DownloadService implements UpDownloadApi {
    /** context */
    private Context context;

    public DownloadService() {
        super();
        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    @Override
    public boolean resume(String taskKey, DownloadCallback downloadCallback) {
        Preconditions.check(taskKey);
        Preconditions.check(downloadCallback);

        // The result comes straight from the manager, which accepts only a task whose status is 2.
        // Any other status, or an unknown key, yields false.
        return TaskManager2.getInstance(context).resume(taskKey, downloadCallback);
    }

    @Override
    public boolean pause(String taskKey) {
        Preconditions.check(taskKey);

        return TaskManager2.getInstance(context).pause(taskKey);
    }

    @Override
    public String addTask(String url, String filePath, ReportConfig config,
            DownloadCallback downloadCallback) {
        Preconditions.check(url);
        Preconditions.check(filePath);
        Preconditions.check(config);
        // addTask also checks the config's log type, but passes downloadCallback on without a
        // check, unlike resume.
        Preconditions.check(config.getLogType());

        return TaskManager2.getInstance(context).addTask(url, filePath, config, downloadCallback);
    }

    @Override
    public boolean cancel(String taskKey) {
        Preconditions.check(taskKey);
        return TaskManager2.getInstance(context).cancel(taskKey);
    }

    @Override
    public ReportData getTaskInfo(String taskKey) {
        Preconditions.check(taskKey);

        return TaskManager2.getInstance(context).getTaskInfo(taskKey);
    }

    @Override
    public List<ReportData> getAllTaskInfo() {
        return TaskManager2.getInstance(context).getAllTaskInfo();
    }

    @Override
    public int init(Context context) {
        this.context = context;
        // start is reference counted, so calling init twice needs two release calls before the
        // dispatcher thread stops.
        TaskManager2.getInstance(context).start();
        return 0;
    }

    @Override
    public void release() {
        TaskManager2.getInstance(context).stop();
    }
}
