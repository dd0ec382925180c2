/*
 * Process-wide singleton that sends cloud queries through the RPC controller taken from the
 * facade's cache. The controller is looked up once, in the constructor. If the cache or the
 * controller was unavailable then, every later query returns null without retrying the lookup.
 */
package com.baidu.mobileguardian.common.network;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.storage.DataChunk;
import com.baidu.bair.ext.svc.storage.RpcApi;
import com.baidu.bair.ext.svc.storage.StorageProvider;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class CloudQueryManager {

    private static volatile CloudQueryManager sInstance;
    private Context context;

    private StorageProvider rpcController = null;
    
    public CloudQueryManager(Context context) {
        this.context = context.getApplicationContext();
        RpcApi cache = BairFacade.getInstance().getCache();
        if (cache != null) {
            rpcController  = cache.getRpcController((AppInfo2) null);
        }
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public static CloudQueryManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CloudQueryManager.class) {
                if (sInstance == null) {
                    sInstance = new CloudQueryManager(context);
                }
            }
        }
        return sInstance;
    }
    
    public DataChunk query(String url, int cmdId, long timeout){
        if (rpcController == null) {
            LogUtils2.logInfo("CloudQueryManager", "getRpcController is null!");
            return null;

        }

        // The url is sent as bytes in the platform default charset, so it must not be null. The
        // fixed string, command id and timeout are passed through unchanged, and the controller's
        // DataChunk is returned as is.
        return rpcController.request("996", url.getBytes(), cmdId, timeout);
    }
    
}
