/*
 * Starts a plugin's slot service by class name inside the host package, passing the plugin
 * descriptor as the "PluginDescriptor" extra. It also binds to that service, so
 * PluginServiceConnection can store the remote binder and bound flag in this launcher's fields.
 * stopPlugin later uses that binder to ask the plugin process to terminate. Until the connection
 * arrives, binder is null and stopPlugin does nothing.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.baidu.bair.impl.bairplugin.intent.PluginPackage;
import com.baidu.bair.remote.IPluginBinder;
import com.baidu.bairInject.Hack;

/**
 * 插件启动器. 用于启动一个插件服务，该启动器在插件启动后，会保持对插件服务进程的Binder引用，以便可以随时与插件服务进行相应的交互控制.
 * 
 */
public class PluginLauncher {

    Application context;

    ServiceConnection connection;

    IPluginBinder binder;

    PluginPackage info;

    /**
     * Slot service class name given to start, and used again by PluginServiceConnection to stop
     * the service on disconnect.
     */
    String pluginPath;

    boolean bound;

    /**
     * 构造一个插件启动器.
     * 
     * @param ctx Application Context
     */
    public PluginLauncher(Application ctx, PluginPackage info) {
        connection = new PluginServiceConnection(this);
        context = ctx;
        this.info = info;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 启动一个插件服务，插件服务名由参数name指定. 插件服务名必须是有效的、主APP服务组件中申明过的服务。
     * 
     * @param name Service Name
     * @return 返回 true
     */
    public boolean start(String name) {
        pluginPath = name;
        Intent startIntent = new Intent();
        startIntent.setClassName(context.getPackageName(), name);
        Bundle b = new Bundle();
        b.putSerializable("PluginDescriptor", info);
        startIntent.putExtras(b);
        context.startService(startIntent);
        // The same intent is both started and bound: the start keeps the service running on its
        // own, and the binding delivers its binder to the connection.
        context.bindService(startIntent, connection, Context.BIND_IMPORTANT + Context.BIND_AUTO_CREATE);
        return true;
    }

    /**
     * 停止插件进程的执行.
     */
    public void stopPlugin() {
        // Needs start to have run and the service to have connected; before that this is a silent
        // no-op. Any exception from the remote call is only printed.
        if (context != null && pluginPath != null && binder != null) {
            try {
                binder.terminate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
