/*
 * Passes the two internal accessibility broadcasts to the controller: bridge start begins
 * foreground polling, and button-not-found is counted and reported.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BridgeReceiver extends BroadcastReceiver {

    final AccelerateController owner;

    public BridgeReceiver(AccelerateController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter set in registerReceivers admits only these two actions.
        if (intent.getAction().equals("action.acc.accessibility.bridge.start")) {
            owner.startPolling();
        } else if (intent.getAction().equals("action.acc.forcestop.buttonnofind")) {
            owner.reportEvent(context, intent);
        }
    }
}
