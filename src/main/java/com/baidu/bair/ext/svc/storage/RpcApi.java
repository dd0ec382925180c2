package com.baidu.bair.ext.svc.storage;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceHandle;
import com.baidu.bair.ext.svc.rpc.IRpcController;

/**
 * RPC 服务 (svc:rpc)，每个应用一个控制器
 */
public interface RpcApi extends ServiceHandle {
    /**
     * @param config 为 null 时使用框架当前的应用信息
     */
    IRpcController getController(AppInfo2 config);

    default IRpcController withAppInfo(AppInfo2 config) {
        return getController(config);
    }

    default IRpcController getRpcController(AppInfo2 config) {
        return getController(config);
    }
}
