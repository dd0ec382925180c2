/*
 * Keeps one process-wide checker that holds the application context and starts router checks on
 * demand. getInstance builds it lazily with double-checked locking. checkRouter filters the BSSID,
 * then starts a new thread per call running RouterCheckTask, which calls back into
 * createRouterConfigChecker for a new checker each time.
 */
package com.baidu.xsecurity.core.wifisecurity;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.xsecurity.common.util.net.NetworkUtils;
import com.baidu.xsecurity.core.wifisecurity.routerconfig.RouterConfigChecker;

public class WifiSecurityChecker {
    private Context appContext;
    private volatile static WifiSecurityChecker instance;

    private WifiSecurityChecker(Context context) {
        appContext = context.getApplicationContext();
        Class<Hack> hackClass = Hack.class; // reference the Hack class
    }

    public static WifiSecurityChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiSecurityChecker.class) {
                if (instance == null) {
                    instance = new WifiSecurityChecker(context);
                }
            }
        }

        return instance;
    }

    public void checkRouter(final String bssid,
                            final RouterCheckCallback listener) {
        // A null or empty BSSID, or one equal to the connected Wi-Fi BSSID, returns without
        // starting a thread or calling the listener.
        if (bssid == null || bssid.isEmpty())
            return;

        if (bssid.equals(NetworkUtils.getWifiBssid(appContext)))
            return;

        new Thread(new RouterCheckTask(this, listener, bssid)).start();
    }

    final RouterConfigChecker createRouterConfigChecker() {
        return new RouterConfigChecker(appContext);
    }
}
