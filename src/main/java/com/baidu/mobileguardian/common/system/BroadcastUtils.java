/*
 * Registers receivers and sends broadcasts, either open or limited to this app through its
 * INTERNAL_COMMON permission.
 */
package com.baidu.mobileguardian.common.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class BroadcastUtils {
    public static Intent registerInternal(Context context, BroadcastReceiver receiver,
            IntentFilter intentFilter) {
        // Only senders holding this permission can reach the receiver.
        String perm = context.getPackageName() + ".permission.INTERNAL_COMMON";
        // Android 13+ wants the export flag; the senders are this app's own processes.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, intentFilter, perm, null, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, intentFilter, perm, null);
    }

    public static Intent registerPublic(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter);
    }

    public static void sendInternal(Context context, Intent intent) {
        String packageName = context.getPackageName();
        String perm = packageName + ".permission.INTERNAL_COMMON";
        // Limits delivery to this app's receivers, which must also hold the permission.
        intent.setPackage(packageName);
        context.sendBroadcast(intent, perm);
    }

    public static void sendPublic(Context context, Intent intent) {
        // Reaches any receiver the intent matches, with no permission required.
        context.sendBroadcast(intent);
    }
}
