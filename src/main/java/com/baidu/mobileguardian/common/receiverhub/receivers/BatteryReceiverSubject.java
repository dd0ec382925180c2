/*
 * Battery subject that keeps the battery receiver registered only while at least one listener is
 * present.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.Context;

import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;

public class BatteryReceiverSubject extends ReceiverSubject {

    private BatteryMonitor batteryMonitor = null;

    public BatteryReceiverSubject(Context context) {
        batteryMonitor = new BatteryMonitor(context);
    }

    @Override
    public void register(ReceiverListener observer) {
        boolean emptyBefore = observers.size() == 0;
        super.register(observer);
        // Example: 0 listeners, register A gives size 1 and start; registering A again keeps size
        // 1 with emptyBefore false, so there is no second start.
        if (emptyBefore && observers.size() == 1) {
            // 第一个监听者注册时才开始监听电池状态
            batteryMonitor.start();
        }
    }

    @Override
    public void unregister(ReceiverListener observer) {
        boolean singleBefore = observers.size() == 1;
        super.unregister(observer);
        // Unregistering a listener that was never added leaves the size at 1, so stop is skipped.
        if (singleBefore && observers.size() == 0) {
            batteryMonitor.stop();
        }
    }
}
