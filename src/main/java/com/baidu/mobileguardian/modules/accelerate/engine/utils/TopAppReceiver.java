/*
 * Copies the package and class from top-app-change broadcasts into the controller's fields. On API
 * 22 and above, shouldWait reads these fields to decide whether the run keeps going.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.system.IntentExtras;

class TopAppReceiver extends BroadcastReceiver {

    final AccelerateController owner;

    public TopAppReceiver(AccelerateController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("action.top.app.change")) {
            // A missing extra overwrites the previous value with whatever getStringExtraSafe
            // returns for it.
            owner.currentPackage = IntentExtras.getStringExtraSafe(intent, "curr_app_pkg");
            owner.currentClass = IntentExtras.getStringExtraSafe(intent, "curr_app_cls");
        }
    }
}
