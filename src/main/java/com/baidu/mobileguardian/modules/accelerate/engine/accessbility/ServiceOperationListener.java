/*
 * Implements OperationStateListener by turning each callback into an internal broadcast on the
 * service's application context. Other components can then follow a run's start, interruption and
 * end without holding the service. The service creates one instance and the status receiver hands
 * it to the monitor on each start action. Each callback logs and broadcasts; none changes service
 * state.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.content.Intent;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ServiceOperationListener implements OperationStateListener {

    final MGAccessibilityService service;
    ServiceOperationListener(MGAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onEventStart() {
        LogUtils2.logDebug(MGAccessibilityService.TAG,
                "MGAccessibilityService" + "ACTION_ACCESSIBILITY_EVENT_START");
        BroadcastUtils.sendInternal(service.getApplicationContext(),
                new Intent("action.acc.accessibility.event_start"));
    }

    @Override
    public void onEventInterrupt() {
        LogUtils2.logDebug(MGAccessibilityService.TAG,
                "MGAccessibilityService" + "ACTION_ACCESSIBILITY_EVENT_INTERRUPT");
        // This action string has a capital "I", unlike the start and end actions. Receivers must
        // match it exactly.
        BroadcastUtils.sendInternal(service.getApplicationContext(),
                new Intent("action.acc.accessibility.event_Interrupt"));
    }

    @Override
    public void onEventEnd() {
        LogUtils2.logDebug(MGAccessibilityService.TAG,
                "MGAccessibilityService" + "ACTION_ACCESSIBILITY_EVENT_END");
        BroadcastUtils.sendInternal(service.getApplicationContext(),
                new Intent("action.acc.accessibility.event_end"));
    }

}
