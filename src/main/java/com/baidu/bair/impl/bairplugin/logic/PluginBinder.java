/*
 * Binder that a plugin service hands to the host. When the host calls terminate, it posts message
 * 1001 to a PluginTerminateHandler on the service's main looper, which stops this process's
 * services and exits it.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.os.Handler;

import com.baidu.bair.remote.PluginBinderBase;
import com.baidu.bairInject.Hack;

/**
 * 插件服务Binder，内部实现为IBinder接口定义的方法.
 * 
 */
public class PluginBinder extends PluginBinderBase {

    final PluginServiceBase service;

    protected PluginBinder(PluginServiceBase serv) {
        super();
        service = serv;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void terminate() {
        Handler h = new PluginTerminateHandler(service, service.getApplication().getMainLooper());
        h.sendEmptyMessage(1001);
    }
}
