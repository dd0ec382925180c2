/*
 * Sends HTTP requests as BpcRequest messages over the service framework's connection. Both execute
 * and cancel wrap a RequestBuilder in an HttpRequestParcel with a mode, write it into a fresh
 * Parcel rewound to position 0, attach an HttpResponseCallback for replies, and send the message
 * as type 1. One lazily created instance serves all callers.
 */
package com.baidu.bair.impl.svc.core.http;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.httpnetwork.HttpRequestParcel;
import com.baidu.bairInject.Hack;

public class HttpSender implements HttpNetworkApi {

    private static HttpSender instance;

    private HttpSender() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * The second null test inside the class lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static HttpSender getInstance() {
        if (null == instance) {
            synchronized (HttpSender.class) {
                if (null == instance) {
                    instance = new HttpSender();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean cancel(String requestId) {
        // Cancel carries the request id in an otherwise empty request.
        RequestBuilder httpRequest = new RequestBuilder();
        httpRequest.setRequestId(requestId);
        HttpRequestParcel requestParcel = new HttpRequestParcel(httpRequest);
        BpcRequest bpcRequest = new BpcRequest();
        bpcRequest.setCallback(new HttpResponseCallback(this, httpRequest));
        Parcel parcel = Parcel.obtain();
        // mode 2: cancel a pending request
        requestParcel.setMode(2);
        requestParcel.writeToParcel(parcel, 0);
        // Rewinds the parcel so the receiver reads from the first written value.
        parcel.setDataPosition(0);
        bpcRequest.setData(parcel);
        bpcRequest.setType(1);
        ServiceFramework.getInstance().getConnectionMode().send(bpcRequest);
        return true;
    }

    @Override
    public String execute(RequestBuilder httpRequest) {
        HttpRequestParcel requestParcel = new HttpRequestParcel(httpRequest);
        // mode 1: add a new request
        requestParcel.setMode(1);
        BpcRequest bpcRequest = new BpcRequest();
        bpcRequest.setCallback(new HttpResponseCallback(this, httpRequest));
        Parcel parcel = Parcel.obtain();
        requestParcel.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        bpcRequest.setData(parcel);
        // The message id is the builder's request id, and execute returns it so a caller can later
        // pass it to cancel.
        bpcRequest.setId(httpRequest.getRequestId());
        // A cache TTL of 0 or less leaves the message's max age at its default.
        if (httpRequest.getCacheTtl() > 0) {
            bpcRequest.setMaxAge(httpRequest.getCacheTtl());
        }
        bpcRequest.setType(1);
        ServiceFramework.getInstance().getConnectionMode().send(bpcRequest);
        return bpcRequest.getId();
    }

    @Override
    public int init(Context ctx) {
        return 0;
    }

    @Override
    public void release() {

    }
}
