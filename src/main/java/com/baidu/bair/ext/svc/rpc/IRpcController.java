package com.baidu.bair.ext.svc.rpc;

import com.baidu.bair.ext.svc.storage.DataChunk;
import com.baidu.bair.ext.svc.storage.StorageProvider;

/**
 * RPC 控制器
 */
public interface IRpcController extends StorageProvider {
    /**
     * 异步发送，返回请求 id
     */
    String sendAsync(String serviceId, byte[] data, int netType, RpcListener listener, long timeout);

    /**
     * 同步发送，不能在 UI 线程调用
     */
    DataChunk sendSync(String serviceId, byte[] data, int netType, long timeout);

    boolean cancelRequest(String requestId);

    @Override
    default String save(String src, byte[] key, int rule, RpcListener listener, long expire) {
        return sendAsync(src, key, rule, listener, expire);
    }

    @Override
    default DataChunk load(String url, byte[] key, int rule, long expire) {
        return sendSync(url, key, rule, expire);
    }

    @Override
    default boolean exists(String path) {
        return cancelRequest(path);
    }
}
