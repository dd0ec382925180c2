package com.baidu.bair.ext.svc.connectivity;

import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 网络监控服务 (svc:netmonitor)
 */
public interface ConnectivityListenerRegistry extends ServiceHandle {
    boolean addListener(ConnectivityListener listener);

    boolean removeListener(ConnectivityListener listener);

    /**
     * 当前网络类型位掩码，0 表示无网络
     */
    int getNetworkType();
}
