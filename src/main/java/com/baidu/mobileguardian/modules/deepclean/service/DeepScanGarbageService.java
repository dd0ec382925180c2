/*
 * Hosts the scan session in a bound service and ends its own process once no client is bound.
 * onCreate builds one DeepCleanScanSession that shares this service's MessageHandler, and onBind
 * returns that session as the binder. mBinded follows bind and unbind. A MSG_KILL_YOURSELF
 * message, posted by onDestroy or by the session's cancelScan, reaches handleMessage and kills the
 * process only while mBinded is false.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeepScanGarbageService extends Service implements MessageCallback{

    private static final String TAG = "DeepScanGarbageService";
    /**
     * The session posts this code to the shared handler, and handleMessage maps it to
     * stopSelfProcess.
     */
    public static final int MSG_KILL_YOURSELF = 1;
    private DeepCleanScanSession mDeepCleanScanSession;
    private MessageHandler mHandler = new MessageHandler(this);
    /**
     * onBind sets this flag and onUnbind clears it. It is read when a kill message is handled.
     */
    private AtomicBoolean mBinded = new AtomicBoolean(false);

    public DeepScanGarbageService() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 绑定服务
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils2.logVerbose(TAG, "bind Garbage Collect Service");
        mBinded.set(true);
        // Every binding client receives the same session object, so all clients share one scan
        // state.
        return mDeepCleanScanSession;
    }

    /**
     * 解除绑定
     */
    @Override
    public boolean onUnbind(Intent intent) {
        mBinded.set(false);
        LogUtils2.logVerbose(TAG,"unbind success!");
        // The default onUnbind returns false, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }

    /**
     * 当创建服务时，调用该函数
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils2.logVerbose(TAG,"DeepScanGarbageService 创建");
        mDeepCleanScanSession = new DeepCleanScanSession(getApplicationContext(),mHandler);
    }

    /**
     * 开启服务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 服务停止时，调用该函数
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The kill message is only queued here and is handled later on the handler's thread.
        mHandler.sendEmptyMessage(MSG_KILL_YOURSELF);
        LogUtils2.logVerbose(TAG,"DeepScanGarbageService 解除绑定");
    }

    /**
     * 未绑定时结束自己的进程
     */
    private void stopSelfProcess(){
        // While a client is bound, the kill request is ignored.
        if(mBinded.get())
            return;
        LogUtils2.logVerbose(TAG,"I will kill my self!" + String.valueOf(System.currentTimeMillis()));
        // Killing its own pid ends the whole service process, along with any scan running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case MSG_KILL_YOURSELF:
                stopSelfProcess();
                break;
            default:

                break;
        }

    }
}
