/*
 * Process-wide singleton that writes settings through ConfigDatabase and announces each change as
 * a broadcast limited to this package. Every process of the package that creates the manager
 * registers a ConfigSyncReceiver for that action. A put in one process therefore reaches, through
 * dispatch, the listeners registered in each of them. Values are stored as strings and parsed back
 * by the typed getters.
 */
package com.baidu.bair.impl.svc.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.baidu.bair.ext.util.common.DeviceUtils;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

/***
 * <p>
 * Note:1.监听跨进程时特殊处理,同时创建的时候需确保listener实例的唯一性
 * 2. 每个配置值存在本地数据库, 更改配置时也需要对本地数据库修改
 * <p>
 */

public class ConfigManager
{
    private static ConfigManager instance = null;
    /**
     * Field initializers run in order before the constructor body, so context, database and
     * actionName are set before the receiver is registered; the action is the package name plus
     * ".LocalChangeAction".
     */
    private Context context = BairFacade.getInstance().getContext();
    private ConfigDatabase database = new ConfigDatabase(context);
    String packageName = DeviceUtils.getPackageName(context);
    private String actionName = packageName + ".LocalChangeAction";

    /**
     * Prefix listeners, filled by registerListener and looked up by dispatch; registerListener
     * does not add to exactListeners.
     */
    private Map<String, ConfigChangeListener> listeners = new HashMap<String, ConfigChangeListener>();
    private Map<String, ConfigChangeListener> exactListeners = new HashMap<String, ConfigChangeListener>();

    private ConfigManager()
    {
        // From Android 13, RECEIVER_NOT_EXPORTED keeps apps outside this one from delivering the
        // sync action; below it, the signature permission that InternalBroadcastManager uses does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(new ConfigSyncReceiver(this), new IntentFilter(actionName), Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(new ConfigSyncReceiver(this), new IntentFilter(actionName), packageName + ".permission.INTERNAL_COMMON", null);
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    private void broadcastChange(String key, String value)
    {
        // setPackage limits delivery to receivers in this package; the value extra may be null,
        // because putString passes its argument through.
        Intent intent = new Intent(actionName);
        intent.putExtra("key", key);
        intent.putExtra("value", value);
        intent.setPackage(packageName);
        context.sendBroadcast(intent);
    }

    /**
     * The exact-key listener runs first. Then the prefix listener runs, keyed by the text before
     * the first underscore: "net_timeout" reaches prefix "net". A key without one (a cloud-control
     * key such as "wifiHistoryTime") has no prefix listener.
     */
    final void dispatch(String key, String value)
    {
        ConfigChangeListener listener = exactListeners.get(key);
        if (listener != null)
            listener.onConfigChanged(key, value);
        listener = key.indexOf("_") < 0 ? null : listeners.get(key.substring(0, key.indexOf("_")));
        if (listener != null)
            listener.onConfigChanged(key, value);
    }

    /**
     * Created on first call; the second check under the class lock stops two threads that both saw
     * null from building two instances, each of which would register its own receiver.
     */
    public static ConfigManager getInstance()
    {
        if (instance == null)
        {
            synchronized (ConfigManager.class)
            {
                if (instance == null)
                {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Allows one listener per prefix. Registering the same instance again returns true, a
     * different one for a taken prefix returns false, and null arguments return false. Example:
     * after registerListener("net", a), registerListener("net", b) returns false and a stays.
     */
    public synchronized boolean registerListener(final String prefix, final ConfigChangeListener listener)
    {
        if (prefix == null || listener == null)
            return false;
        ConfigChangeListener existListener = listeners.get(prefix);
        if (existListener != null && listener != existListener)
            return false;
        listeners.put(prefix, listener);
        return true;


    }


    public void putInt(String key, int value)
    {
        if (key == null)
            return;
        String stringValue = String.valueOf(value);
        // Broadcasts only when the database reports a write, so saving an unchanged value notifies
        // no one.
        if (database.saveValue(key, stringValue))
            broadcastChange(key, stringValue);
    }

    public void putString(String key, String value)
    {
        if (key == null)
            return;
        if (database.saveValue(key, value))
            broadcastChange(key, value);
    }

    public void putLong(String key, long value)
    {
        if (key == null)
            return;
        String stringValue = String.valueOf(value);
        if (database.saveValue(key, stringValue))
            broadcastChange(key, stringValue);
    }

    public int getInt(String key, int defultValue)
    {
        if (key == null)
            return defultValue;
        // The default passes through the database as a string and is parsed back: no row for key
        // with default 7 gives "7", then 7. A stored value that is not a decimal int throws
        // NumberFormatException to the caller.
        Integer value = Integer.valueOf(database.queryValue(key, String.valueOf(defultValue)));

        return value;
    }

    public long getLong(String key, long defultValue)
    {
        if (key == null)
            return defultValue;

        Long value = Long.valueOf(database.queryValue(key, String.valueOf(defultValue)));

        return value.longValue();
    }

    public Map<String, String> getByPrefix(String prefix)
    {
        return database.queryByPrefix(prefix);
    }

    /**
     * Deletes without a broadcast, so listeners are not told. Returns true for any non-null key,
     * whether or not a row existed.
     */
    public boolean remove(String key)
    {
        if (key == null)
            return false;
        database.deleteValue(key);
        return true;
    }

}
