/*
 * BroadcastReceiver that BatteryMonitor registers at run time; each battery Intent it gets goes
 * back to its owner for dispatch.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 取电池信息的广播接收器
 */
class BatteryEventReceiver extends BroadcastReceiver {

    final BatteryMonitor owner;

    private BatteryEventReceiver(BatteryMonitor batteryMonitor) {
        super();
        owner = batteryMonitor;
    }

    /**
     * The marker is ignored; passing null, as BatteryMonitor does, just picks this package-visible
     * constructor.
     */
    BatteryEventReceiver(BatteryMonitor batteryMonitor, ConstructorMarker marker) {
        this(batteryMonitor);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 分发取到的电池快照给监听者
        owner.dispatchBatteryIntent(context, intent);
    }

}
