package com.baidu.bair.ext.svc.rpc;

/**
 * RPC 结果回调
 */
public interface RpcListener {
    /**
     * @param tag 请求标识
     * @param code 0 为成功
     * @param data 返回数据，失败时可能为 null
     */
    void onResult(String tag, int code, byte[] data);
}
