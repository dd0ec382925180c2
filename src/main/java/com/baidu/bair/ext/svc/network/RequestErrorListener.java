package com.baidu.bair.ext.svc.network;

/**
 * 请求出错回调
 */
public interface RequestErrorListener {
    void onError(String requestId, int resultCode, String resultData);
}
