package com.baidu.bair.ext.svc.network;

import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * HTTP 服务 (svc:httpnetwork)
 */
public interface HttpNetworkApi extends ServiceHandle {
    /**
     * 提交请求，结果通过 RequestBuilder 的监听器返回
     *
     * @return 请求 id，失败返回 null
     */
    String execute(RequestBuilder request);

    boolean cancel(String requestId);
}
