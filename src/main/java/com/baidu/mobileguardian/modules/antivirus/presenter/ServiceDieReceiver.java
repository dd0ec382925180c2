/*
 * Listens for the service-death action, registered through BroadcastUtils.registerInternal from
 * AVPresenter.initialize and removed by release. If the broadcast arrives during a scan that was
 * not cancelled, it clears scanning and posts message 5 so the screen ends as if the scan had
 * finished; otherwise the broadcast is ignored.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ServiceDieReceiver extends BroadcastReceiver {

    final AVPresenter presenter;
    Context context;

    public ServiceDieReceiver(AVPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Clearing scanning first means a repeated broadcast, or a later cancelScan, does nothing
        // for this scan.
        if (presenter.scanning && !presenter.cancelled) {
            presenter.scanning = false;
            final Message msg = presenter.handler.obtainMessage();
            msg.what = 5;
            presenter.handler.sendMessage(msg);
        }
    }

    final void register() {
        LogUtils2.logDebug("AVPresenter", "registerReceiver");
        final IntentFilter filter = new IntentFilter(
                "com.baidu.mobileguardian.action.SERVICE_DIE");
        BroadcastUtils.registerInternal(context, this, filter);
    }

    public void unregister() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Swallowing it lets release run more than once.
        try {
            LogUtils2.logDebug("AVPresenter", "unRegisterReceiver");
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // ignore
        }
    }
}
