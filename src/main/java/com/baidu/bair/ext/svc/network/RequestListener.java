package com.baidu.bair.ext.svc.network;

/**
 * HTTP 请求状态回调
 */
public interface RequestListener {
    void onStart();

    void onCancel(Payload payload);

    void onSuccess(Payload payload);

    void onFailure(Payload payload);
}
