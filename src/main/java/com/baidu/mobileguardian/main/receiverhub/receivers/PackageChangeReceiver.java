/*
 * Forwards every received broadcast to CommonIntentService as a PKG_CHANGE action.
 */
package com.baidu.mobileguardian.main.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.service.CommonIntentService;

public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action is passed on; the incoming intent's data and extras are not copied, so
        // the service cannot tell which package changed.
        Intent dapogetService = new Intent(context, CommonIntentService.class);
        dapogetService.setAction("com.baidu.mobileguardian.action.PKG_CHANGE");
        context.startService(dapogetService);
    }

    public static void onPackageChange(Context context, Intent intent){
        // do nothing !!!
    }
}
