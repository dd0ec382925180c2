/*
 * Client side of the garbage scan. It binds to the service in its own package through the
 * START_GARBAGE_COLLECT_SERVICE action, waits up to about three seconds for the bind callback,
 * then forwards scan, cancel and status calls over the binder. BinderServiceConnection fills
 * mService and mBound from another thread while connect blocks polling mBound, so connect must
 * succeed before startScan sends anything. Remote failures come back as false returns rather than
 * thrown exceptions.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.binder;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.os.SystemClock;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;
import com.baidu.mobileguardian.modules.deepclean.service.TrashRemoteService;

import java.util.concurrent.atomic.AtomicBoolean;

public class ServiceByBinderMachine extends ServiceMachine {

    static String TAG = "ServiceByBinderMachine";

    /**
     * Written by the connection callbacks and read by the polling loop on another thread, hence
     * atomic.
     */
    final AtomicBoolean mBound = new AtomicBoolean(false);

    private Context mContext;

    private int mScanType;

    private RemoteGarbageScanListener mCallback;

    private ServiceConnection mConnection = new BinderServiceConnection(this);

    TrashRemoteService mService = null;

    public ServiceByBinderMachine(Context context, int scanType, RemoteGarbageScanListener callback) {
        mContext = context;
        mScanType = scanType;
        mCallback = callback;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean connect() {
        return waitForConnection();
    }

    @Override
    public boolean startScan(RemoteGarbageScanListener callback) {
        boolean start = true;
        try {
            // Without a bound service nothing is sent; only a RemoteException turns the result
            // false.
            if (mBound.get()) {
                mService.startScan(mScanType, mCallback);
            }
        } catch (RemoteException e) {
            start = false;
        }

        return start;
    }

    @Override
    public boolean unbind() {
        boolean unbind = true;
        try {
            if (mService != null)
            {
                // The scan for this scan type is cancelled on the service before the connection is
                // dropped.
                mService.cancelScan(mScanType);
                unbindRemoteService();
                mBound.set(false);
            }
        } catch (RemoteException e) {
            unbind = false;
        }
        return unbind;
    }

    @Override
    public boolean isScanning() {
        boolean scanning = false;

        try {
            if (mService != null) {
                scanning = mService.isScanning();
            }
        } catch (RemoteException e) {
            scanning = false;
        }

        return scanning;
    }

    private synchronized void bindRemoteService() {
        Intent garbageCollectService = new Intent("com.baidu.mobileguardian.action.START_GARBAGE_COLLECT_SERVICE");
        garbageCollectService.setPackage(mContext.getPackageName());
        mContext.bindService(garbageCollectService, mConnection, Context.BIND_AUTO_CREATE);
    }

    private synchronized void unbindRemoteService() {
        // Guarded by mBound because Context.unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        if (mBound.get()) {
            mContext.unbindService(mConnection);
        }
    }

    /**
     * Polls mBound every 100 ms and reissues bindService each round until bound or waitTime passes
     * 3000. The body runs at most 31 times (waitTime 0 through 3000), so a bind that never
     * completes returns false after roughly 3.1 s.
     */
    private synchronized boolean waitForConnection() {
        long waitTime = 0;

        while (!mBound.get() && waitTime <= 3000) {
            bindRemoteService();
            SystemClock.sleep(100);
            waitTime += 100;
        }

        return mBound.get();
    }

}
