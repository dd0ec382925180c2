/*
 * Receives the change broadcasts sent by ConfigManager and forwards the key and value to its
 * dispatch, which calls the matching listeners.
 */
package com.baidu.bair.impl.svc.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;

/**
 * 配置同步receiver,接收广播时同步配置
 * 使用方法见{@link ConfigManager}
 **/
class ConfigSyncReceiver extends BroadcastReceiver
{
    final ConfigManager manager;

    ConfigSyncReceiver(ConfigManager manager)
    {
        this.manager = manager;
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Ignores delivery in a context of another package; a missing key is dropped, while a null
        // value is passed on as is.
        if (!context.getPackageName().equals(manager.packageName))
            return;
        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");
        if (key != null)
            manager.dispatch(key, value);
    }
}
