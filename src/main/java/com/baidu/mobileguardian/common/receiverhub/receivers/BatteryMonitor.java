/*
 * Registers one battery-change receiver on the application context and forwards each battery
 * Intent to the hub's battery subject. BatteryReceiverSubject calls start on its first listener
 * and stop after its last.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;

/**
 * 监听电池状态
 */
public class BatteryMonitor {
    // 取电池状态
    private BatteryEventReceiver receiver = new BatteryEventReceiver(this , null);

    // 系统上下文
    private Context appContext = null;

    public BatteryMonitor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    // 启动监听电池状态
    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the latest state at once; the
        // first listener gets it during its own register call.
        Intent intent = appContext.registerReceiver(this.receiver, filter);
        if (intent != null) {
            dispatchBatteryIntent(this.appContext, intent);
        }
    }

    // 停止监听电池
    public void stop() {
        // Needs a prior start, because unregistering an unregistered receiver throws
        // IllegalArgumentException.
        appContext.unregisterReceiver(this.receiver);
    }

    // 将intent分发给监听者
    final void dispatchBatteryIntent(Context context, Intent intent) {
        ReceiverSubject subject = ReceiverHub.getInstance(context).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_BATTERY);
        if (subject != null) {
            subject.dispatch(context, intent);
        }
    }
}
