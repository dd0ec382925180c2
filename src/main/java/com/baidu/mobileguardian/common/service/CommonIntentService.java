/*
 * Runs app-wide background jobs on the IntentService worker thread, choosing one job by the
 * incoming intent's action string. Intents are handled one at a time in arrival order, so a long
 * job such as the one-time app initialisation delays any intents queued behind it. A null intent,
 * or one whose action matches none of the five strings, is dropped with no effect.
 */
package com.baidu.mobileguardian.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Process;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.MobileGuardianApp;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.main.receiverhub.receivers.BootCompleteReceiver;
import com.baidu.mobileguardian.main.receiverhub.receivers.PackageChangeReceiver;

public class CommonIntentService extends IntentService {
    private static final String TAG = "CommonIntentService";

    public CommonIntentService() {
        super("CommonIntentService");
        // keeps a reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Logs whether the system set the redelivery flag, then passes the return value from super
        // through unchanged, so restart behaviour is whatever the base class decides.
        LogUtils2.logDebug(TAG, "onStartCommand flag: " + flags + ", redelivery: " + ((flags & START_FLAG_REDELIVERY) != 0));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.baidu.mobileguardian.action.APP_START".equals(action)) {
                // Lowers the worker thread's priority only for the start-up initialisation and
                // restores the default afterwards, so later intents on the same thread do not run
                // at background priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                MobileGuardianApp.initOnce(this);
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            } else if ("com.baidu.mobileguardianNOTIFY".equals(action)) {
                NotificationMgrImpl.getInstance(this).flushDelayed();
            } else if ("com.baidu.mobileguardian.action.BOOT_COMPLETE".equals(action)) {
                BootCompleteReceiver.onBootComplete(this);
            } else if ("com.baidu.mobileguardian.action.PKG_CHANGE".equals(action)) {
                PackageChangeReceiver.onPackageChange(this, intent);
            } else if ("com.baidu.mobileguardian.action.OPT_PROCESS_REPORT".equals(action)) {
                MobileGuardianApp.scheduleDailyStats(this);
            }
        }
    }
}
