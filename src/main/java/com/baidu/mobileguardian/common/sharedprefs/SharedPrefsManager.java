/*
 * Chooses, on every call, between writing SharedPreferences directly in this process and routing
 * the call through SharedPrefsProvider, based on one flag in a shared singleton. The flag starts
 * false, so all reads and writes go through the provider until enableSignProcess is called; after
 * that, every later call on the instance goes direct, and no code here turns the flag back off.
 * Both routes take the same file name, key and default and return the stored value or the default,
 * so only the path differs for callers.
 */
package com.baidu.mobileguardian.common.sharedprefs;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class SharedPrefsManager {
	/**
	 * volatile together with the double-checked lock in getInstance means concurrent first calls
	 * create at most one instance, and other threads see it fully built.
	 */
	private static volatile SharedPrefsManager instance;
    /**
     * Plain field written only by enableSignProcess and read by every get and put to pick the
     * route; false means the provider route.
     */
    private boolean signProcess;

    /**
     * A separately constructed instance has its own flag, starting false, independent of the one
     * in the singleton.
     */
    public SharedPrefsManager() {
        // keeps a reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
    
    public static SharedPrefsManager getInstance() {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                }
            }
        }
        return instance;
    }

    public void enableSignProcess() {
        signProcess = true;
    }

    public void putInt(Context context, String preName, String key, int value) {
        // Logs the file, key and value on each call at debug level, including the value being
        // written.
        LogUtils2.logDebug("SharedPrefsManager", "putInt sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        if (signProcess) {
            SharedPrefsDirect.putInt2(context, preName, key, value);
        } else {
        	SharedPrefsProvider.putInt(context, preName, key, value);
        }
    }
    
    public void putLong(Context context, String preName, String key, long value) {
        LogUtils2.logDebug("SharedPrefsManager", "putLong sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        if (signProcess) {
            SharedPrefsDirect.putLong2(context, preName, key, value);
        } else {
        	SharedPrefsProvider.putLong(context, preName, key, value);
        }
    }

    public void putString(Context context, String preName, String key, String value) {
        LogUtils2.logDebug("SharedPrefsManager", "putString sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        if (signProcess) {
            SharedPrefsDirect.putString2(context, preName, key, value);
        } else {
        	SharedPrefsProvider.putString(context, preName, key, value);
        }
    }

    public void putBoolean(Context context, String preName, String key, boolean value) {
        LogUtils2.logDebug("SharedPrefsManager", "putBoolean sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        if (signProcess) {
            SharedPrefsDirect.putBoolean2(context, preName, key, value);
        } else {
        	SharedPrefsProvider.putBoolean(context, preName, key, value);
        }
    }

    /**
     * value is the default returned for a missing key; on the provider route it is also returned
     * when the cross-process call fails or its reply cannot be parsed.
     */
    public int getInt(Context context, String preName, String key, int value) {
        LogUtils2.logDebug("SharedPrefsManager", "getInt sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        return signProcess ? SharedPrefsDirect.getInt2(context, preName, key, value) :
        	    SharedPrefsProvider.getInt(context, preName, key, value);
    }

    public long getLong(Context context, String preName, String key, long value) {
        LogUtils2.logDebug("SharedPrefsManager", "getLong sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        return signProcess ? SharedPrefsDirect.getLong2(context, preName, key, value) :
            SharedPrefsProvider.getLong(context, preName, key, value);
    }

    public String getString(Context context, String preName, String key, String value) {
        LogUtils2.logDebug("SharedPrefsManager", "getString sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        return signProcess ? SharedPrefsDirect.getString2(context, preName, key, value) :
            SharedPrefsProvider.getString(context, preName, key, value);
    }

    public boolean getBoolean(Context context, String preName, String key, boolean value) {
        LogUtils2.logDebug("SharedPrefsManager", "getBoolean sIsSignProcess =" + signProcess + ", prefsFile =  " + preName + 
        		", key = " + key + ", value =" + value);
        return signProcess ? SharedPrefsDirect.getBoolean2(context, preName, key, value) :
            SharedPrefsProvider.getBoolean(context, preName, key, value);
    }
}
