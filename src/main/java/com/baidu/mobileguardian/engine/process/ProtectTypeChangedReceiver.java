/*
 * Reloads the service's in-memory protection list from the database whenever the
 * protected-type-changed action arrives; ProcessService registers it for that action and sends it
 * after each change.
 */
package com.baidu.mobileguardian.engine.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.baidu.mobileguardian.common.utils.LogUtils2;

class ProtectTypeChangedReceiver extends BroadcastReceiver {

    /**
     * Set once in the constructor, so each receiver reloads only the service that created it.
     */
    final ProcessService service;

    ProtectTypeChangedReceiver(ProcessService processService) {
        service = processService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils2.logDebug("ProcessManagerImpl",
                " ProtectSuggestedTypeChangedReceiver enter, action:"
                        + action + ", pid : " + Process.myPid());
        // Any other action is only logged.
        if ("action.acc.protected.type.changed".equals(action)) {
            service.loadProtectedList();
        }
    }

}
