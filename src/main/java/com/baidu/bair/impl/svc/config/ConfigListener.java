/*
 * Callback receiving a mode and a map of changed ConfigItem entries keyed by string.
 */
package com.baidu.bair.impl.svc.config;

import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;

import java.util.Map;

/**
 * 配置变化回调接口
 */
public interface ConfigListener {
    void onChanged(int mode, Map<String, ConfigItem> changes);
}
