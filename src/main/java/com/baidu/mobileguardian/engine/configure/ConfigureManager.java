/*
 * Process-wide entry point to the configure store. It keeps the application context and forwards
 * every call to the ConfigureManagerImpl singleton, which holds the data.
 */
package com.baidu.mobileguardian.engine.configure;

import android.content.Context;

import java.util.HashSet;

public class ConfigureManager {
    private static ConfigureManager instance = null;
    private Context appContext = null;

    /**
     * Lazily creates the single instance with double-checked locking; only the context given on
     * the first call is used.
     */
    public static ConfigureManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigureManager.class) {
                if (instance == null) {
                    instance = new ConfigureManager(context);
                }
            }
        }
        return instance;
    }

    private ConfigureManager(Context context) {
        // Stores the application context rather than the caller's context.
        appContext = context.getApplicationContext();
    }

    public HashSet<String> getNamesOfType (ConfigureType type) {
        return ConfigureManagerImpl.getInstance(appContext).getNamesOfType(type);
    }

    public boolean addConfigure(String name, ConfigureType type) {
        return ConfigureManagerImpl.getInstance(appContext).addConfigure(name, type);
    }

    public boolean removeConfigure(String name, ConfigureType type) {
        return ConfigureManagerImpl.getInstance(appContext).removeConfigure(name, type);
    }

    public void removeAllOfType(ConfigureType type) {
        ConfigureManagerImpl.getInstance(appContext).removeAllOfType(type);
    }
}
