/*
 * Service that keeps a call listener running according to SIM state. onCreate sets up the floating
 * UI manager, starts a CallListenerManager and queues a database refresh on the background pool;
 * onStartCommand stops or restarts the listener based on intent extras, and onDestroy stops it.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.view.FloatUIManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;

/**
 * Call-State receive Service
 */
public class CallStateService extends Service {
    /**
     * Intent extra keys read by onStartCommand: simState carries a TelephonyManager SIM state, and
     * a presimState of -1 forces a stop before the listener restarts.
     */
    public static String simState = "simState";
    public static String presimState = "presimState";

    private CallListenerManager phoneMonitor;

    public CallStateService() {
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FloatUIManager.initInstance(getApplicationContext());
        phoneMonitor = new CallListenerManager();
        phoneMonitor.start(getApplicationContext());
        // The database refresh is queued rather than run inline, so onCreate returns without
        // waiting for it.
        ThreadPools.getInstance().postBkg(new CallStateDbInitTask(this), 4);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // A missing extra yields -1, which matches no case and leaves the listener unchanged;
            // a null intent, as on a sticky restart, is skipped entirely.
            int type = intent.getIntExtra(simState, -1);
            switch (type) {
            case TelephonyManager.SIM_STATE_ABSENT: {
                if (null != phoneMonitor) {
                    phoneMonitor.stop();
                }
                break;
            }
            case TelephonyManager.SIM_STATE_READY: {
                if (null != phoneMonitor) {
                    // With presimState -1 the listener is stopped before start is called again;
                    // any other value, or no extra, calls start directly.
                    if (intent.getIntExtra(presimState, 0) == -1) {
                        phoneMonitor.stop();
                    }
                    phoneMonitor.start(getApplicationContext());
                }
                break;
            }
            default:
                break;
            }
        }
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent to this method.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneMonitor.stop();
    }

}
