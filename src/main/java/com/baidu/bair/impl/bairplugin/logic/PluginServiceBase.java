/*
 * Service that runs in a plugin's slot process. The host binds to it and receives a PluginBinder,
 * which it can use to terminate this process. On its first start carrying extras, it stores the
 * descriptor in this process's PluginManager and starts the stub activity named by getHostPackage.
 * That activity then runs the plugin through runInStub.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.baidu.bair.impl.bairplugin.intent.PluginPackage;
import com.baidu.bair.remote.IPluginBinder;
import com.baidu.bairInject.Hack;

/**
 * 插件进程中运行的服务. 该服务使用Bind方式绑定到主进程，绑定成功后，主进程可以保存该服务的IBinder, 以便随时可以操作这个插件进程.
 * 
 */
public class PluginServiceBase extends Service {

    /**
     * Matches the what value that PluginBinder sends and that PluginTerminateHandler acts on.
     */
    private static final int MSG_PLUGIN_TERMINATE = 1001;

    protected IPluginBinder mBairPlugin;

    /**
     * Set on the first start that carries extras, so later start commands do not launch the
     * activity again.
     */
    protected boolean mOnce;

    public PluginServiceBase() {
        mBairPlugin = new PluginBinder(this);
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBairPlugin.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle info = intent.getExtras();
        if (!mOnce) {
            if (info != null) {
                mOnce = true;
                PluginPackage d = (PluginPackage) info.getSerializable("PluginDescriptor");
                if (d != null) {
                    PluginManager.getInstance().saveDescriptor(d);
                    startMainActivity(d);
                }
            }
        }
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate this service after killing its
        // process unless new start requests are pending.
        return START_NOT_STICKY;
    }

    /**
     * 启动插件应用的主界面
     * 
     * @param descriptor 插件描述信息
     */
    private void startMainActivity(PluginPackage descriptor) {
        // The descriptor's package name is the plugin's main activity class; the slot's stub
        // activity is started with the descriptor and runs it. Nothing is started when it is null.
        String mainActivityClass = descriptor.getPackageName();
        if (mainActivityClass != null) {
            Intent intent = new Intent();
            // The target class is the name stored through setHostPackage, so that must have been
            // set in this process before the start arrives.
            intent.setClassName(getApplicationContext(), PluginManager.getInstance().getHostPackage());
            intent.putExtra("PluginDescriptor", descriptor);
            // NEW_TASK is required because the activity is started from an application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }
    }
}
