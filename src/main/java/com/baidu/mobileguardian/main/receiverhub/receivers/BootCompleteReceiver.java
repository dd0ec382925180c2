package com.baidu.mobileguardian.main.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.common.service.CommonIntentService;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Like PackageChangeReceiver, the work is handed to CommonIntentService under the
        // BOOT_COMPLETE action.
        Intent service = new Intent(context, CommonIntentService.class);
        service.setAction("com.baidu.mobileguardian.action.BOOT_COMPLETE");
        context.startService(service);
    }

    /**
     * Starts the process host after boot, so that the other processes can bind to it.
     */
    public static void onBootComplete(Context context) {
        context.startService(new Intent(context, MainProcessService.class));
    }
}
