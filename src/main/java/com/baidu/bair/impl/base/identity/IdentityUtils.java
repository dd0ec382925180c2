package com.baidu.bair.impl.base.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一id: a random id made on first use and kept in the app's preferences.
 */
public class IdentityUtils {

    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("bair_identity", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
