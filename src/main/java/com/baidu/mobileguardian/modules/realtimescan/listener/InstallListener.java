/*
 * Turns AppManager change events into install scan results. enable subscribes this object to
 * AppManager. onChanged forwards the package name as an EVENT_TYPE_INSTALL result when the
 * install-scan switch is on and the event type is 2 or 4. disable both unsubscribes and drops
 * every registered result listener, so they must be added again after re-enabling. getInstance
 * creates the single instance lazily.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;

/**
 * 安装监听
 */
public class InstallListener extends ScanEventSource implements AppChangeListener {
    private static InstallListener instance = null;

    public InstallListener() {

    }

    final String logTag = "InstallListener";

    /**
     * 单例,懒加载
     */
    public static InstallListener getInstance() {
        if (instance == null) {
            synchronized (InstallListener.class) {
                if (instance == null) {
                    instance = new InstallListener();
                }
            }
        }
        return instance;
    }

    /**
     * 安装监听不被ReceiverHub管理,自己控制
     */
    public void enable() {
        LogUtils2.logDebug(logTag, "enable install listener");
        AppManager.getInstance(ApplicationUtils.getApplicationContext())
                .addListener(this);
    }

    public void disable() {
        AppManager.getInstance(ApplicationUtils.getApplicationContext())
                .removeListener(this);
        // Clearing here means a later enable starts with no result listeners.
        clearListeners();
    }

    @Override
    public void onChanged(AppEvent event) {
        LogUtils2.logDebug(logTag,
                String.format("get change info %s", event.toString()));

        // The switch is read on each event, so turning it off takes effect without disabling the
        // listener.
        if (AvSettings.isInstallScanSwitch(ApplicationUtils.getApplicationContext())) {
            // 2: 安装, 4: 替换
            if (event.type != 2
                    && event.type != 4) {
                LogUtils2.logDebug(logTag,
                        "not install or replace event. do nothing");
            } else {
                // Both casts rely on events of type 2 and 4 being PackageEvent instances.
                LogUtils2.logDebug(logTag,
                        String.format("get an install event for pkg %s",
                                ((PackageEvent)event).pkgName));

                notifyResult(ScanResultListener.EVENT_TYPE_INSTALL,
                        ((PackageEvent)event).pkgName);
            }
        }
    }

}
