/*
 * Mutable record of one download status change, passed from DownloadCallback or
 * DownloadHandler.execute to DownloadHandler.onTaskUpdate. key starts null for callback tasks and
 * is filled in by the handler, and handler marks which handler instance owns the task.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionVersion;

class DownloadTask {
    public DownloadHandler handler; // consumer of task
    public ActionVersion key;
    public ReportData info;
    public String message;
    public int status;
    
    public DownloadTask(ActionVersion key, ReportData info, int status, String msg, DownloadHandler consumer) {
        this.key = key;
        this.info = info;
        this.status = status;
        this.message = msg;
        this.handler = consumer;
        Class<Hack> hack = Hack.class;
    }
}
