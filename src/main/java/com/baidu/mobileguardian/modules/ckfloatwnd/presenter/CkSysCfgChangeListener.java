/*
 * Broadcast receiver that listens for system configuration changes on the application context and
 * passes each one to its registered CfgChangeListener objects. enableCfgChangeReceiver and
 * disableCfgChangeReceiver register and unregister it. A flag guards both, so repeat calls do
 * nothing. onReceive stores the intent and then calls every listener with it.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;

public class CkSysCfgChangeListener extends BroadcastReceiver {
    private static final String TAG = "CkSysCfgChangeListener";

    /**
     * Tracks registration, so unregisterReceiver, which throws for a receiver that is not
     * registered, runs only after a successful register.
     */
    boolean mRegisteredSysListener = false;
    /**
     * Last received intent, passed to each listener. It is null until the first broadcast arrives.
     */
    Intent mCfgIntent = null;
    private ArrayList<CfgChangeListener> mCfgListener = new ArrayList<CfgChangeListener>();

    public CkSysCfgChangeListener() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void regCfgListener(CfgChangeListener listener) {
        // Duplicate registrations are skipped, so each listener is called once per broadcast, in
        // the order the listeners were added.
        if (!mCfgListener.contains(listener)) {
            mCfgListener.add(listener);
        }
    }

    public void unregCfgListener(CfgChangeListener listener) {
        if (mCfgListener.contains(listener)) {
            mCfgListener.remove(listener);
        }
    }

    private void broadcastCfgChangeEvent() {
        for (CfgChangeListener listener : mCfgListener) {
            listener.onCfgChanged(mCfgIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.logDebug(TAG, "ck sys cfg change action " + intent.getAction());
        mCfgIntent = intent;
        broadcastCfgChangeEvent();
    }

    public void enableCfgChangeReceiver() {
        if (!mRegisteredSysListener) {
            IntentFilter cfgFilter = new IntentFilter(
                    Intent.ACTION_CONFIGURATION_CHANGED);
            ApplicationUtils.getApplicationContext().registerReceiver(this,
                    cfgFilter);
            mRegisteredSysListener = true;
        }
    }

    public void disableCfgChangeReceiver() {
        if (mRegisteredSysListener) {
            ApplicationUtils.getApplicationContext().unregisterReceiver(this);
            mRegisteredSysListener = false;
        }
    }
}
