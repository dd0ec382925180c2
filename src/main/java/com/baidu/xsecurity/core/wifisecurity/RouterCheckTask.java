/*
 * Runs one router configuration check on its own thread. It asks its owning WifiSecurityChecker
 * for a fresh RouterConfigChecker, reduces the outcome to one code with findFirstIssueId, and
 * passes that code with the requested BSSID to the listener.
 */
package com.baidu.xsecurity.core.wifisecurity;

import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class RouterCheckTask implements Runnable {
    final WifiSecurityChecker owner;
    final RouterCheckCallback listener;
    final String bssid;

    RouterCheckTask(WifiSecurityChecker owner,
                          RouterCheckCallback listener,
                          String bssid) {
        this.owner = owner;
        this.listener = listener;
        this.bssid = bssid;
        Class<Hack> hackClass = Hack.class; // reference the Hack class
    }

    @Override
    public void run() {
        // A RemoteException from the check ends the task without calling the listener.
        try {
            WifiCheckResult checkResult = owner.createRouterConfigChecker().check();
            int result = checkResult.findFirstIssueId();

            if (listener != null)
                listener.onResult(result, bssid);
        } catch (RemoteException e) {
        }
    }
}
