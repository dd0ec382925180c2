package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bairInject.Hack;

/**
 * Ties an AppInfo2, its key and the controller created for it. config must not be null, because
 * getKey() is read at construction and the key is never recomputed.
 */
class ControllerEntry {
    public String key;
    public AppInfo2 config;
    public ConfigListener controller;
    final CloudControllerManager manager;
    ControllerEntry(CloudControllerManager manager, AppInfo2 config) {
        this.manager = manager;
        this.config = config;
        this.key = config.getKey();
        Class<Hack> hackClass = Hack.class;
    }
}
