/*
 * Delivers up/download task events from a returned request to a caller's DownloadCallback. The
 * request data holds an Integer event code followed by a ReportData, read in that order. Requests
 * with status 3 are ignored without reading the parcel. Each code from 3 to 8 maps to one callback
 * method; any other code, or a null listener, drops the event after it is decoded.
 */
package com.baidu.bair.impl.svc.task;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.ParcelSerializer;
import com.baidu.bairInject.Hack;

class UpDownloadCallback implements BpcCallback {
    /**
     * This is null for pause and cancel requests, so their events are read and discarded.
     */
    private DownloadCallback listener;
    final UpDownloadService service;

    public UpDownloadCallback(UpDownloadService service2, DownloadCallback listener2) {
        this.service = service2;
        this.listener = listener2;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRequest(BpcRequest task) {
        int proto;
        ReportData rdata = null;
        switch (task.getStatus()) {
            case 3:
                break;
            default:
                // The code must be read before the ReportData because both come one after the
                // other from the same parcel. A first object that is not an Integer throws
                // ClassCastException.
                proto = ((Integer) ParcelSerializer.readObject(task.getData())).intValue();
                rdata = (ReportData) ParcelSerializer.readObject(task.getData());
                if (this.listener != null) {
                    // Codes 3 to 8 are the ones the core's ResultCallback sends: start, cancel,
                    // success, failed, resume and pause. Other codes are dropped.
                    switch (proto) {
                        case 3:
                            this.listener.onStart(rdata);
                            return;
                        case 4:
                            this.listener.onCancel(rdata);
                            return;
                        case 5:
                            this.listener.onSuccess(rdata);
                            return;
                        case 6:
                            this.listener.onFailed(rdata);
                            return;
                        case 7:
                            this.listener.onResume(rdata);
                            return;
                        case 8:
                            this.listener.onPause(rdata);
                            return;
                        default:
                            return;
                    }
                } else {
                    return;
                }
        }
    }
}
