/*
 * Process-wide singleton for broadcasts guarded by the permission
 * "<package>.permission.INTERNAL_COMMON". Outgoing intents are pinned to this package and require
 * receivers to hold the permission. Internal receivers require senders to hold the same
 * permission. registerPublicReceiver registers with no permission at all.
 */
package com.baidu.mobileguardian.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * InternalBroadcastManager.
 */
public class InternalBroadcastManager {
    private String packageName;
    private String permission;
    private Context context;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static InternalBroadcastManager instance;

    public static InternalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InternalBroadcastManager.class) {
                if (instance == null) {
                    instance = new InternalBroadcastManager(context);
                }
            }
        }
        return instance;
    }

    private InternalBroadcastManager(Context context) {
        // Keeping the application context stops the singleton from holding an activity. The first
        // caller's context fixes the package name and permission for every later caller.
        this.context = context.getApplicationContext();
        packageName = context.getPackageName();
        permission = packageName + ".permission.INTERNAL_COMMON";
    }

    public Intent registerInternalReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        // Only senders holding the permission reach this receiver. Android 13+ wants the export
        // flag; the senders are this app's own processes.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(broadcastReceiver, filter, permission, null, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(broadcastReceiver, filter, permission, null);
    }

    public void sendInternalBroadcast(Intent intent) {
        // Restricting delivery to this package and to holders of the permission keeps the
        // broadcast within the app's own receivers.
        intent.setPackage(packageName);
        context.sendBroadcast(intent, permission);
    }

    public Intent registerPublicReceiver(BroadcastReceiver br, IntentFilter filter) {
        return context.registerReceiver(br, filter);
    }
}
