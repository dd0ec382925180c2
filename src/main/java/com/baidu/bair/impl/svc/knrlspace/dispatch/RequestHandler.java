/*
 * Decodes command messages from the Parcel carried by a BpcRequest and runs them on its own
 * DownloadService. Each message starts with an integer command, followed by its arguments in a
 * fixed order. findKey handles commands 1 to 4 (add, cancel, pause, resume) and reports results
 * through sendResponse to the BpcCallback set by setListener. fetch handles queries 5 and 6 and
 * returns the answer directly. attach and clear start and stop the shared TaskManager2, which this
 * service then reaches through the singleton.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheStore;
import com.baidu.bair.impl.svc.cache.ParcelSerializer;
import com.baidu.bairInject.Hack;

import java.util.List;

/**
 * Handles download commands carried by a {@link BpcRequest} and forwards them to {@link UpDownloadApi}.
 */
public class RequestHandler implements CacheStore {
    /**
     * init is not called on this service here, so its calls reach whichever TaskManager2 singleton
     * already exists. attach should therefore run before any command, so that the manager is
     * created with a real context.
     */
    private UpDownloadApi           service;
    private BpcCallback responder;

    public RequestHandler() {
        super();
        service = new DownloadService();

        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    @Override
    public String findKey(BpcRequest request) {
        // The command is read first, and each case then reads its arguments from the same Parcel
        // in the order the sender wrote them. A different order or count would misalign every
        // later read.
        int cmd = (Integer) ParcelSerializer.readObject(request.getData());// 获取任务类型
        switch (cmd) {
        case 1:// 添加任务命令
            // This ResultCallback is bound to the request and carries all later progress replies
            // for the task. A successful add sends nothing here; only a null key triggers reply
            // type 9.
            ResultCallback loopCallback = new ResultCallback(this, request);
            String url = (String) ParcelSerializer.readObject(request.getData());
            String filePath = (String) ParcelSerializer.readObject(request.getData());
            ReportConfig config = (ReportConfig) ParcelSerializer.readObject(request.getData());
            String key = service.addTask(url, filePath, config, loopCallback);
            if (key == null) {// 任务添加失败
                sendResponse(9, request, null, 1);
            }
            break;
        case 2:// 取消任务命令
            String keyCancel = (String) ParcelSerializer.readObject(request.getData());
            boolean cancel = service.cancel(keyCancel);
            if (cancel) {
                sendResponse(1, request, null, 1);
            } else {
                sendResponse(2, request, null, 1);
            }
            break;
        case 3:// 暂停任务命令
            String keyPause = (String) ParcelSerializer.readObject(request.getData());
            boolean pause = service.pause(keyPause);
            if (pause) {
                sendResponse(10, request, null, 1);
            } else {
                sendResponse(11, request, null, 1);
            }
            break;
        case 4:// 恢复任务命令
            ResultCallback loopCallback2 = new ResultCallback(this, request);
            String keyResume = (String) ParcelSerializer.readObject(request.getData());
            // A successful resume replies with status 0, unlike the other immediate replies in
            // this method, which use status 1.
            boolean resume = service.resume(keyResume, loopCallback2);
            if (resume) {
                sendResponse(12, request, null, 0);
            } else {
                sendResponse(13, request, null, 1);
            }
            break;
        default:
            break;
        }
        // The request id is returned for every command, including unknown ones, which are
        // otherwise ignored.
        return request.getId();
    }

    @Override
    public BpcRequest fetch(BpcRequest request) {
        int cmd = (Integer) ParcelSerializer.readObject(request.getData());// 获取任务类型
        BpcRequest resquest = null;
        List<ReportData> list;
        ReportData infoList;
        Parcel parcel;
        switch (cmd) {
        case 5:// 获取任务状态命令
            String keyInfo = (String) ParcelSerializer.readObject(request.getData());
            // getTaskInfo returns null for an unknown key, and that null is serialized as the
            // reply payload.
            infoList = service.getTaskInfo(keyInfo);

            parcel = Parcel.obtain();
            ParcelSerializer.writeObject(parcel, infoList);
            // Rewinding to position 0 lets the receiver read the payload from its start.
            parcel.setDataPosition(0);

            resquest = new BpcRequest(request);
            resquest.setData(parcel);
            resquest.setStatus(1);
            break;
        case 6:// 获取所有任务状态
            list = service.getAllTaskInfo();

            parcel = Parcel.obtain();
            // Entries are written back to back with no count in front, so an empty list yields an
            // empty Parcel.
            for (ReportData data : list) {
                ParcelSerializer.writeObject(parcel, data);
            }
            parcel.setDataPosition(0);

            resquest = new BpcRequest(request);
            resquest.setData(parcel);
            resquest.setStatus(1);
            break;
        default:
            break;
        }

        return resquest;
    }

    @Override
    public void setListener(BpcCallback callback) {
        responder = callback;
    }

    @Override
    public void attach(Context context) {
        TaskManager2.getInstance(context).start();
    }

    @Override
    public void clear() {
        // The argument is ignored once the singleton exists. This releases one start reference
        // taken by attach.
        TaskManager2.getInstance(null).stop();
    }

    /**
     * 向上层服务发送消息
     * 
     * @return 始终返回0
     */
    final int sendResponse(int type, BpcRequest request, ReportData data, int status) {
        BpcRequest resquest = new BpcRequest(request);
        Parcel parcel = Parcel.obtain();

        ParcelSerializer.writeObject(parcel, type);
        ParcelSerializer.writeObject(parcel, data);

        parcel.setDataPosition(0);
        resquest.setData(parcel);
        resquest.setStatus(status);
        if (responder != null) {
            responder.onRequest(resquest);
        }
        return 0;
    }
}
