package com.baidu.bair.ext.svc.connectivity;

/**
 * 网络变化回调
 */
public interface ConnectivityListener {
    void onNetworkChanged(int type);
}
