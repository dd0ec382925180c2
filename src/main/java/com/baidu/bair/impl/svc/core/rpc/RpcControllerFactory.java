/*
 * Only the first init call stores the context, and every controller is later built with that
 * context and with the runtime name from ServiceFramework. release clears the cached controllers
 * when the count goes from 1 to 0.
 */
package com.baidu.bair.impl.svc.core.rpc;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.rpc.IRpcController;
import com.baidu.bair.ext.svc.storage.RpcApi;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reference-counted RPC service that caches one controller per AppInfo2 name.
 */
public class RpcControllerFactory implements RpcApi {
    private Map<String, IRpcController> controllers;
    private int refCount;
    private Context context;

    public RpcControllerFactory() {
        controllers = new ConcurrentHashMap<String, IRpcController>();
        refCount = 0;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int init(Context ctx) {
        if (0 == refCount) {
            this.context = ctx;
        }
        // Returns the new count, e.g. 1 after the first call and 2 after the second.
        return ++refCount;
    }

    @Override
    public void release() {
        // Only the release made at count 1 clears the controllers; every call still decrements.
        if (1 == refCount) {
            controllers.clear();
        }
        --refCount;
    }

    @Override
    public synchronized IRpcController getController(AppInfo2 config) {
        IRpcController controller;
        // A null config falls back to the framework's default config; if that is also null, no
        // controller is returned.
        if (null == config) {
            config = ServiceFramework.getInstance().getConfig();
        }
        if (null == config) {
            return null;
        } else {
            controller = controllers.get(config.getName());
            if (null == controller) {
                controller = new RpcController(context, ServiceFramework.getInstance().getRuntime().getName(), config);
                controllers.put(config.getName(), controller);
                RpcLogger.info("create IRpcController : " + config.getName());
            } else {
                RpcLogger.info("get IRpcController from map: " + config.getName());
            }
        }
        return controller;
    }
}
