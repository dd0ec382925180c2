/*
 * Offers save, load and existence checks, plus default methods that map request-style calls onto
 * them.
 */
package com.baidu.bair.ext.svc.storage;

import com.baidu.bair.ext.svc.rpc.RpcListener;

public interface StorageProvider {

    String save(String src, byte[] key, int rule, RpcListener listener, long expire);

    /**
     * Callers should read DataChunk.status: 0 is success, and bytes then hold the response.
     */
    DataChunk load(String url, byte[] key, int rule, long expire);

    boolean exists(String path);

    default String send(String serviceId, byte[] data, int netType, RpcListener listener, long timeout) {
        // send and call both pass serviceId as src, data as key, netType as rule and timeout as
        // expire to save.
        return save(serviceId, data, netType, listener, timeout);
    }

    default String call(String serviceId, byte[] data, int netType, RpcListener listener, long timeout) {
        return save(serviceId, data, netType, listener, timeout);
    }

    default DataChunk request(String serviceId, byte[] data, int netType, long timeout) {
        // Uses the same argument mapping, routed to load, and returns its DataChunk directly.
        return load(serviceId, data, netType, timeout);
    }

    default boolean cancel(String requestId) {
        // Returns what exists reports for the request id, used as a path.
        return exists(requestId);
    }
}
