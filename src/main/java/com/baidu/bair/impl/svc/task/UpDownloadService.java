/*
 * Client side of the up/download task API. Each operation builds a parcel, rewinds it and sends it
 * as a BpcRequest through the framework's connection mode. pause, cancel, resume and addTask send
 * without waiting, and UpDownloadCallback delivers the events to the given listener, or drops them
 * when there is none. getTaskInfo and getAllTaskInfo block and decode ReportData from the reply.
 * init and release do nothing.
 */
package com.baidu.bair.impl.svc.task;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.ParcelSerializer;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.knrlspace.dispatch.Logger;
import com.baidu.bairInject.Hack;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * Each call packs an op code and then its arguments into a Parcel and sends it as a type 3
 * request. The op codes are 1 add, 2 remove, 3 pause, 4 resume, 5 get and 6 get all.
 */
public class UpDownloadService implements UpDownloadApi {

    public UpDownloadService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int init(Context context) {
        return 0;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean pause(String id) {
        // A null id throws through Preconditions. An empty id returns false without sending
        // anything, and true only means the request was handed off.
        Preconditions.checkNotNull(id);
        if (id.equals("")) {
            return false;
        }
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 3);
        ParcelSerializer.writeObject(data, id);
        // The parcel is rewound to 0 so the receiver reads from the op code onward.
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        // No listener is attached, so events returned for this request are decoded and dropped.
        request.setCallback(new UpDownloadCallback(this, null));
        request.setData(data);
        request.setType(3);
        ServiceFramework.getInstance().getConnectionMode().send(request);
        return true;
    }

    @Override
    public boolean cancel(String id) {
        Preconditions.checkNotNull(id);
        if (id.equals("")) {
            return false;
        }
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 2);
        ParcelSerializer.writeObject(data, id);
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        request.setCallback(new UpDownloadCallback(this, null));
        request.setData(data);
        request.setType(3);
        ServiceFramework.getInstance().getConnectionMode().send(request);
        return true;
    }

    @Override
    public boolean resume(String id, DownloadCallback listener) {
        Preconditions.checkNotNull(id);
        if (id.equals("")) {
            return false;
        }
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 4);
        ParcelSerializer.writeObject(data, id);
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        // Unlike pause and cancel, resume attaches the caller's listener, so its events reach the
        // caller.
        request.setCallback(new UpDownloadCallback(this, listener));
        request.setData(data);
        request.setType(3);
        ServiceFramework.getInstance().getConnectionMode().send(request);
        return true;
    }

    @Override
    public String addTask(String url, String filepath, ReportConfig config, DownloadCallback listener) {
        // Null arguments or a null log type throw. The log level is checked against the range 1 to
        // 2.
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(filepath);
        Preconditions.checkNotNull(config);
        Preconditions.checkNotNull(config.getLogType());
        Preconditions.checkRange(config.getLogLevel(), 1, 2);
        try {
            // The URL object is built only to check its syntax; a malformed URL makes the method
            // return null.
            new URL(url);
        } catch (MalformedURLException e) {
            Logger.error("url invalid");
            return null;
        }
        // There are three kinds of task. With a size of zero or less and a positive session start,
        // it is a timer task whose size becomes the delay until the start. With no start, it is a
        // normal task. With a positive size up to expireTime * 1000, it is a delay task, and any
        // larger size returns null.
        if (config.getMaxCacheSize() <= 0) {
            if (config.getSessionStart() > 0) {
                Logger.info("add timer task");
                long start = config.getSessionStart();
                long ntime = System.currentTimeMillis();
                // A start time already in the past rejects the task.
                if (start < ntime) {
                    return null;
                }
                // Since start is not before now at this point, this rejects only a negative expire
                // time large enough to reach back before now.
                if (config.getExpireTime() + start < ntime) {
                    return null;
                }
                // The config is changed in place. Example: a start of now + 5000 stores 5000, and
                // the caller's config object sees that value.
                config.setMaxCacheSize(start - ntime);
            } else {
                Logger.info("add normal task");
            }
        } else if (config.getMaxCacheSize() <= config.getExpireTime() * 1000L) {
            Logger.info("add delay task");
        } else {
            return null;
        }
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 1);
        ParcelSerializer.writeObject(data, url);
        ParcelSerializer.writeObject(data, filepath);
        ParcelSerializer.writeObject(data, config);
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        request.setCallback(new UpDownloadCallback(this, listener));
        request.setData(data);
        // The session id is both the request id and the return value, so callers can use it with
        // pause, cancel or getTaskInfo.
        request.setId(config.getSessionId());
        // A max age is set only for a positive expire time, again scaled by 1000.
        if (config.getExpireTime() > 0) {
            request.setMaxAge(config.getExpireTime() * 1000L);
        }
        request.setType(3);
        ServiceFramework.getInstance().getConnectionMode().send(request);
        return config.getSessionId();
    }

    @Override
    public ReportData getTaskInfo(String id) {
        Preconditions.checkNotNull(id);
        if (id.equals("")) {
            return null;
        }
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 5);
        ParcelSerializer.writeObject(data, id);
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        request.setData(data);
        request.setType(3);
        // This blocks until a reply comes back; a null response returns null.
        BpcRequest response = ServiceFramework.getInstance().getConnectionMode().sendBlocking(request);
        if (response == null) {
            return null;
        }
        return (ReportData) ParcelSerializer.readObject(response.getData());
    }

    @Override
    public List<ReportData> getAllTaskInfo() {
        Parcel data = Parcel.obtain();
        ParcelSerializer.writeObject(data, 6);
        data.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        request.setData(data);
        request.setType(3);
        BpcRequest response = ServiceFramework.getInstance().getConnectionMode().sendBlocking(request);
        // The result is never null: it is an empty list when there is no response.
        List<ReportData> il = new LinkedList<>();
        if (response != null) {
            try {
                // ReportData objects are read until a null one appears. Any exception, such as
                // reading past the end of the data, also ends the loop and keeps the items read so
                // far.
                while (true) {
                    ReportData rdata = (ReportData) ParcelSerializer.readObject(response.getData());
                    if (rdata == null) {
                        break;
                    }
                    il.add(rdata);
                }
            } catch (Exception e) {
            }
        }
        return il;
    }
}
