/*
 * Receives the outgoing-call broadcast, normalizes the dialed number, and passes it to every
 * registered NumberCallback. The callback list is static, so all receiver instances share it;
 * PhoneStateMonitor adds and removes itself through AddCallBack and RemoveCallBack.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;

import java.util.ArrayList;

public class PhoneCallStateReceiver extends BroadcastReceiver {

    private static final String TAG = "PhoneCallStateReceiver";
    public String mNumber;
    /**
     * Must not be changed while onReceive is looping over it, or the for-each iteration fails.
     */
    public static ArrayList<NumberCallback> callbacks = new ArrayList<NumberCallback>();

    public PhoneCallStateReceiver() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            mNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            mNumber = PhoneNumberHelper.normalizePhoneNumber(mNumber);
            for(NumberCallback callback : callbacks)
                callback.onNumber(mNumber);
        }
    }

    public static void AddCallBack(NumberCallback callback)
    {
        callbacks.add(callback);
    }
    public static void RemoveCallBack(NumberCallback callback)
    {
        callbacks.remove(callback);
    }
}
