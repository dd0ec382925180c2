/*
 * Client-side controller that binds to DeepScanGarbageService and forwards scan requests over
 * Binder. connect repeatedly calls bindService until ScanServiceConnection sets connected and
 * fills service, or until about 20 seconds pass. startScan then sends one combined flag mask
 * together with the caller's listener, and unbind sends cancelScan with the same mask. Remote
 * failures are swallowed: startScan reports them as false, and unbind ignores them.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.SystemClock;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.garbagecollector.domain.binder.ServiceMachine;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeepScanMachine extends ServiceMachine{

    /**
     * These two fields are package-visible so that ScanServiceConnection can write them. connected
     * gates startScan.
     */
    AtomicBoolean connected = new AtomicBoolean(false);
    TrashRemoteService service;
    /**
     * The Context used for binding comes from ApplicationUtils.getApplicationContext().
     */
    private Context context = ApplicationUtils.getApplicationContext();
    /**
     * getScanFlags ORs these into one mask, 0x1e18.
     */
    private int[] scanFlags = {0x1c00, 0x210, 0x8};
    private ServiceConnection connection = new ScanServiceConnection(this);

    public DeepScanMachine(Context context){
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean startScan(RemoteGarbageScanListener listener) {
        try {
            // When not connected, the method logs and returns false, so callers need a successful
            // connect first.
            if(connected.get()){
                int scanFlags = getScanFlags();
                service.startScan(scanFlags,listener);
                return true;
            }
            LogUtils2.logVerbose("DeepScanMachine", "开启失败");
        } catch (Exception ignore) {
        }
        return false;
    }

    // Combines all scan flags into one mask.
    private int getScanFlags(){
        // -1 acts as a sentinel, so the first flag is taken as is and each later flag is ORed in.
        // Trace: 0x1c00, then 0x1c00|0x210 = 0x1e10, then 0x1e10|0x8 = 0x1e18. An empty array
        // would return -1.
        int flags = -1;
        for(int flag : scanFlags){
            flags = flags == -1 ? flag : flag | flags;
        }
        return flags;
    }

    @Override
    public boolean unbind(){
        try {
            if(service!=null){
                // The cancel request goes to the service before the local unbind step.
                service.cancelScan(getScanFlags());
            }else{
                connected.set(true);
            }
        } catch (Exception ignore){
        }
        unbindService();
        return true;
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public boolean connect() {
        return waitForConnection();
    }


    private synchronized void bindService(){
        try {
            LogUtils2.logVerbose("DeepScanMachine", "bind service");
            Intent intent = new Intent(context, DeepScanGarbageService.class);
            // setPackage restricts the intent to this app's own package.
            intent.setPackage(context.getPackageName());
            // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later
            // through ScanServiceConnection, and the return value of bindService is not checked.
            context.bindService(intent,connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtils2.logVerbose("DeepScanMachine","bind service is wrong.");
        }
    }


    private synchronized void unbindService(){
    }

    private synchronized boolean waitForConnection(){
        // Each pass calls bindService again and sleeps 100 ms, counting only the sleep time. The
        // loop stops once connected is set or the counter passes 20000, which happens after 201
        // sleeps, when now reaches 20100.
        long waitEndTime = 20000L;
        long now = 0;
        while(true){
            if(connected.get() || now > waitEndTime){
                break;
            }else{
                bindService();
                SystemClock.sleep(100);
                now += 100L;
            }
        }
        LogUtils2.logVerbose("DeepScanMachine", "" + now);
        // The result is the connection state at exit, so a timeout returns false.
        return connected.get();
    }
}
