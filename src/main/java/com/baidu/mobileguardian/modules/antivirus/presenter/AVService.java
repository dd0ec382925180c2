/*
 * Android service, run in the process named by the antivirus action, that returns the scan-task
 * binder to bound clients and sets up the scan module when created. When destroyed it also kills
 * its own process.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.mobileguardian.common.utils.LogUtils2;

public class AVService extends Service {

    private static final String TAG = "AVService";
    /**
     * One binder instance is shared by every client that binds.
     */
    private ScanTaskManagerStub mIBinder = new AVServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils2.logVerbose(TAG, "service has bind ");
        return mIBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils2.logVerbose(TAG, "service has unbind");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, the service is not restarted until started
        // or bound again.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets up the scan module once for each creation of the service.
        ScanTaskManager.getInstance(getApplicationContext()).initModule();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils2.logDebug(TAG, "kill antivirus process !!! ");
        // Ends the whole process so nothing from the scan module stays running after the service
        // stops.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void onAppStart(Context ctx) {
        // Uses the same action and package limit as AVManagerClient's bind, so starting and
        // binding reach the same service.
        Intent intent = new Intent("com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS");
        intent.setPackage(ctx.getPackageName());
        ctx.startService(intent);
    }
}
