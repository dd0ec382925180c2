/*
 * Turns download events for one task into replies to the BpcRequest that created it. Each reply
 * goes through RequestHandler.sendResponse with a fixed type and status: onStart (3) and onResume
 * (7) use status 0, while onCancel (4), onSuccess (5), onFailed (6) and onPause (8) use status 1.
 * Each reply carries the event's ReportData after the type.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bairInject.Hack;

/**
 * 下载回调信息
 */
class ResultCallback implements DownloadCallback {
    final RequestHandler      handler;

    private BpcRequest request;

    public ResultCallback(RequestHandler handler, BpcRequest task) {
        super();
        this.handler = handler;
        this.request = task;

        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    @Override
    public void onStart(ReportData data) {
        handler.sendResponse(3, request, data, 0);
    }

    @Override
    public void onFailed(ReportData data) {
        handler.sendResponse(6, request, data, 1);
    }

    @Override
    public void onSuccess(ReportData data) {
        handler.sendResponse(5, request, data, 1);
    }

    @Override
    public void onCancel(ReportData data) {
        handler.sendResponse(4, request, data, 1);
    }

    @Override
    public void onPause(ReportData data) {
        handler.sendResponse(8, request, data, 1);
    }

    @Override
    public void onResume(ReportData data) {
        handler.sendResponse(7, request, data, 0);
    }

}
