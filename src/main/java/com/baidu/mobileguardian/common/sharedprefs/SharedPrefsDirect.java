/*
 * Reads and writes SharedPreferences in the calling process, opening the named file in private
 * mode on every call with no caching of its own. Writes use apply, so they return before the value
 * reaches disk, while later reads in this process already see the new value. Each getter returns
 * its last argument when the key is absent.
 */
package com.baidu.mobileguardian.common.sharedprefs;

import android.content.Context;

public class SharedPrefsDirect {
    public static void putBoolean2(Context context, String preName, String key, boolean value) {
        context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }
    
    public static void putInt2(Context context, String preName, String key, int value) {
        context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }
    
    public static void putLong2(Context context, String preName, String key, long value) {
        context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }
    
    public static void putString2(Context context, String preName, String key, String value) {
        context.getSharedPreferences(preName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }
    
    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException rather
     * than returning the default.
     */
    public static boolean getBoolean2(Context context, String preName, String key, boolean value) {
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE).getBoolean(key, value);
    }
    
    public static int getInt2(Context context, String preName, String key, int value) {
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE).getInt(key, value);
    }
    
    public static long getLong2(Context context, String preName, String key, long value) {
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE).getLong(key, value);
    }
    
    /**
     * Passing null as the default gives null for a missing key, which tells an absent key apart
     * from a stored empty string.
     */
    public static String getString2(Context context, String preName, String key, String value) {
        return context.getSharedPreferences(preName, Context.MODE_PRIVATE).getString(key, value);
    }
}
