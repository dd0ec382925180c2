package com.baidu.bair.impl.svc.core.rpc;

/**
 * RpcController 内部的任务结果回调
 */
interface ResultListener {
    void onResult(String requestId, int status, byte[] data);
}
