package com.baidu.bair.impl.svc.config;

/**
 * 单个配置值变化回调
 */
public interface ConfigChangeListener {
    void onConfigChanged(String key, String value);
}
