/*
 * Bound service that hands every client the same GarbageCollectSession binder, created once in
 * onCreate with the application context. It tracks whether a client is bound. When the service is
 * destroyed it posts a StopSelfRunnable to its own handler, which kills the whole process only if
 * no client is bound by the time the post runs.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.remoteservice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.concurrent.atomic.AtomicBoolean;

public class GarbageCollectService extends Service {
    
    private static final String TAG = "GarbageCollectService";

    private static final long KILL_SELF_MSG_DELAY = 30 * 1000;

    private GarbageCollectSession mServiceSession;

    private AtomicBoolean mBinded = new AtomicBoolean(false);

    /**
     * Created along with the service, so it posts to the looper of the thread that constructed it;
     * the kill check runs there after onDestroy has returned.
     */
    private Handler mHandler = new Handler();

    public GarbageCollectService() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceSession = new GarbageCollectSession(getApplicationContext());
        LogUtils2.logVerbose(TAG, "Create success!");
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils2.logVerbose(TAG, "bind Garbage Collect Service");
        mBinded.set(true);
        return mServiceSession;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils2.logVerbose(TAG, "bind Garbage Collect Service");
        mBinded.set(false);
        LogUtils2.logVerbose(TAG, "unbind success!");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.post(new StopSelfRunnable(this));
        LogUtils2.logVerbose(TAG, "wants to destroy!" + String.valueOf(System.currentTimeMillis()));
    }

    final void stopSelfProcess() {
        // A client that bound again before the posted check runs keeps the process alive.
        if (!mBinded.get()) {
            LogUtils2.logVerbose(TAG, "I will kill my self!" + String.valueOf(System.currentTimeMillis()));
            Process.killProcess(Process.myPid());
        }
    }
}
