/*
 * Process-wide broadcast receiver that turns connectivity-change broadcasts into a network-type
 * callback. getInstance lazily creates the single instance, callers install a listener with
 * setListener, and onReceive classifies the active network through NetworkUtils.getNetworkType and
 * notifies the listener only when the code differs from the last one delivered.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bairInject.Hack;

public class NetStatusMonitor extends BroadcastReceiver {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile NetStatusMonitor instance = null;

    private ConnectivityListener netListener = null;

    /**
     * getNetworkType never returns 0, so the first connectivity broadcast after a listener is set
     * always reaches it; this value only advances while a listener is set.
     */
    private int lastNetType = 0;

    private NetStatusMonitor() {
        // loads the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static NetStatusMonitor getInstance() {
        if (instance == null) {
            synchronized (NetStatusMonitor.class) {
                if (instance == null) {
                    instance = new NetStatusMonitor();
                }
            }
        }
        return instance;
    }

    public void setListener(ConnectivityListener cb) {
        netListener = cb;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        HttpNetworkLog.info("onReceive");
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            HttpNetworkLog.info("onReceive1");
            int netType = NetworkUtils.getNetworkType(context);
            if (netListener != null && netType != lastNetType) {
                lastNetType = netType;
                netListener.onNetworkChanged(netType);
            }
        } else {
            HttpNetworkLog.info("onReceive2");
        }
    }
}
