/*
 * Turns three internal broadcast actions into commands on the owning accessibility service. A
 * start action with an int "accessibilityType" extra clears the seen-window list, raises the
 * service's run flag and starts the dispatcher with the service's shared listener. A stop action
 * clears the list, stops the dispatcher and lowers the flag. A third action stops the service
 * itself. The service creates and registers this receiver in onCreate, so it exists only on
 * supported devices.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.system.IntentExtras;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class AccessibilityStatusReceiver extends BroadcastReceiver {

    final MGAccessibilityService service;

    AccessibilityStatusReceiver(MGAccessibilityService service) {
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        LogUtils2.logDebug(MGAccessibilityService.TAG,
                "MGAccessibilityService " + "AccessibilityStatusReceiver enter, action:" + intentAction);

        if ("action.acc.start_accessibility".equals(intentAction)) {
            LogUtils2.logDebug(MGAccessibilityService.TAG,
                    "MGAccessibilityService " + "AutoMatorReceiver enter, start-automator");
            int type = IntentExtras.getIntExtraSafe(intent,
                    "accessibilityType", -1);
            // -1 is the default when the extra is absent, so a start broadcast without a type is
            // logged and ignored, leaving the run flag and window list as they were.
            if (-1 == type) {
                LogUtils2.logDebug(MGAccessibilityService.TAG,
                        "MGAccessibilityService" + "AccessibilityStatusReceiver type is empty");
            } else {
                // The list is cleared before the flag is raised, so the first window event of the
                // new run passes checkEvent even if its window id was seen in an earlier run.
                service.mWindowIdList.clear();
                service.mAccessibilityStatus = true;
                service.startAccessibility(type,
                        service.OperationStateListenerImpl);
            }
        } else if ("action.acc.stop_accessibility".equals(intentAction)) {
            LogUtils2.logDebug(MGAccessibilityService.TAG,
                    "MGAccessibilityService " + "AutoMatorReceiver enter, stop-automator");
            // The list is cleared here too, so no window ids from the finished run are left over.
            service.mWindowIdList.clear();
            service.endAccessibility();
            service.mAccessibilityStatus = false;
        } else if ("action.acc.accessibility.service.stop".equals(intentAction)) {
            LogUtils2.logDebug(MGAccessibilityService.TAG, "MGAccessibilityService service stop");
            service.stopSelf();
        }
    }

}
