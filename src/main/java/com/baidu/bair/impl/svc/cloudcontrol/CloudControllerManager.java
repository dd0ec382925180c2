/*
 * Creates and caches one CloudControlTask per AppInfo2 key and owns the single scheduled executor
 * that all of them share. getController is the entry point; release empties the cache, and init
 * does nothing and returns 0. protocolVersion is passed with each send and copied into each
 * ReportInfo.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigProvider;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * CloudController的创建、管理器
 *
 */
public class CloudControllerManager implements ConfigProvider {
    public static String protocolVersion = "2";
    private Map<String, ControllerEntry> controllers = new HashMap<String, ControllerEntry>();
    /**
     * It has one core thread, so the sends and reschedules of all controllers queue behind each
     * other.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public CloudControllerManager() {
        Class<Hack> hackClass = Hack.class;
    }

    public ScheduledThreadPoolExecutor getExecutor(){
        return executor;
    }

    /**
     * 获取CloudController的接口。同一个key，多次调用该接口返回同一个实例。
     *
     * @param config
     *            应用信息，为null时使用框架当前的应用信息。
     * @return key对应的CloudController。
     */
    @Override
    public ConfigListener getController(AppInfo2 config) {
        // A null config means the framework's current AppInfo2. The entry is built before locking,
        // so only the map lookup and insert are under the lock.
        ControllerEntry temp = new ControllerEntry(this,config == null?ServiceFramework
            .getInstance().getAppInfo():config);
        // When two threads ask for the same key, both build an entry, but the map check under the
        // lock keeps only the first and the other is discarded.
        String key = temp.key;
        synchronized (controllers) {
            ControllerEntry controller = controllers.get(key);
            if (controller != null) {
                CloudLog.log("get CloudController from map : " + key);
                return controller.controller;
            } else {
                temp.controller = new CloudControlTask(temp,CloudControllerManager.this);
                controllers.put(key, temp);
                CloudLog.log("create CloudController : " + key);
                return temp.controller;
            }
        }
    }

    @Override
    public void release() {
        synchronized (controllers) {
            controllers.clear();
            // After this the map is null, so getController must not be called again.
            controllers = null;
        }
    }

    @Override
    public int init(Context arg0) {
        return 0;
    }
}
