/*
 * Forwards phone call state to the real-time scan presenter singleton. An outgoing-call broadcast
 * is only logged. Any other action is treated as an incoming-call change: the current state is
 * read from TelephonyManager, ringing calls onCallRinging, and idle calls onCallEnd.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class PhoneCallReceiver extends BroadcastReceiver {

    String TAG = "PhoneCallReceiver";

    public PhoneCallReceiver() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // get out going call
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            LogUtils2.logDebug(TAG, "get out going call");
        } else {
            LogUtils2.logDebug(TAG, "get incoming call.");
            // The state comes from the system service at receive time, so it reflects the phone's
            // state now rather than any state carried in the broadcast intent.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                // Ringing hides the risk window and idle brings it back. Off-hook only logs, so the
                // window stays as ringing left it.
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtils2.logDebug(TAG, "incoming call ringing");
                    RealTimeScanPresenter.getInstance().onCallRinging();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils2.logDebug(TAG, "incoming call talking");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils2.logDebug(TAG, "phone call end.");
                    RealTimeScanPresenter.getInstance().onCallEnd();
                    break;
            }
        }
    }
}
