/*
 * Holds one RPC call's input, state and result as it passes between RpcController, TaskListener
 * and RpcResultCallback. buildRequest must run before the controller registers the task, because
 * it creates the RequestBuilder whose request id becomes the map key and the tag on results.
 * status starts at 1, and TaskListener writes it and responseData directly through these
 * package-visible fields when the network reports back.
 */
package com.baidu.bair.impl.svc.core.rpc;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

public class RpcTask {
    /**
     * Value stored in requestType; RpcResultCallback and RpcStatistics branch on it.
     */
    public static final int SYNC = 0x02;
    public static final int ASYNC = 0x01;

    // key of hashmap
    String requestTag;
    int status;
    private byte[] requestBody;
    private String clientName;
    /**
     * Holds the service id passed to the constructor, not the HTTP request id, which is in
     * requestTag.
     */
    private String requestId;
    private int netType;
    private RpcListener callback;
    private RequestBuilder httpRequest;
    private long timeout;
    private int requestType;
    byte[] responseData;
    /**
     * Set once by tryCancel; later calls return false, so cancelRequest sends at most one cancel
     * per task.
     */
    private boolean canceled;
    private long startTime;

    private AppInfo2 rpcConfig;

    public RpcTask(String clientName, AppInfo2 rpcConfig, String serviceId, byte[] data, int netType, RpcListener callback, long timeout, int type) {
        this.clientName = clientName;
        this.rpcConfig = rpcConfig;
        this.requestId = serviceId;
        this.requestBody = data;
        this.netType = netType;
        this.callback = callback;
        this.timeout = timeout;
        this.requestType = type;
        this.canceled = false;
        this.status = 1;
        Class<Hack> hack = Hack.class;
    }

    public RequestBuilder buildRequest(Context context, ResultListener callback) {
        httpRequest = new RequestBuilder();
        requestTag = httpRequest.getRequestId();
        httpRequest.setClientName(clientName);
        // The transport connects to the app id field: the RPC server from the server config.
        httpRequest.setAppId(ServiceFramework.getInstance().getServerConfig().getRpcUrl());
        // A timeout of -1 keeps the builder's default; 0 is passed on and also turns verbose off.
        if (-1 != timeout) {
            httpRequest.setTimeout(timeout);
        }
        httpRequest.setNetType(netType);
        if (0 == timeout) {
            httpRequest.setVerbose(false);
        } else {
            httpRequest.setVerbose(true);
        }
        RequestListener listener = new TaskListener(this, callback);
        httpRequest.setListener(listener);

        // The body combines the JSON usage report with the caller's data through
        // UsageReport.packPayload; a null rpcConfig uses the framework's default config.
        UsageReport usageReport = new UsageReport(requestId);
        usageReport.buildReport(context, (null == rpcConfig ? ServiceFramework.getInstance().getConfig() : rpcConfig), httpRequest.getRequestId());
        String sUsageReport = usageReport.toJsonString();
        byte[] final_data = sUsageReport.getBytes();
        byte[] requestData = UsageReport.packPayload(final_data, requestBody);
        httpRequest.setBody(requestData);
        httpRequest.setHeader("Content-Encoding", "gzip");
        // The start time is taken after the body is built, so the latency RpcStatistics measures
        // does not include packing.
        startTime = System.currentTimeMillis();

        return httpRequest;
    }

    public byte[] getResponseData() {
        return responseData;
    }

    public int getStatus() {
        return this.status;
    }

    public int getRequestType() {
        return requestType;
    }

    public RequestBuilder getHttpRequest() {
        return httpRequest;
    }

    public RpcListener getCallback() {
        return callback;
    }

    public boolean tryCancel() {
        if (canceled) {
            return false;
        } else {
            canceled = true;
            return true;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public int getNetType() {
        return netType;
    }

    public String getRequestId() {
        return requestId;
    }

    public byte[] getRequestBody() {
        return requestBody;
    }
}
