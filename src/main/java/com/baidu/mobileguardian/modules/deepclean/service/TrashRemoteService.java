/*
 * The Binder contract of the scan service: start a scan for a flag value with a callback listener,
 * cancel a scan, or ask whether one is running.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface TrashRemoteService extends IInterface {

    void startScan(int scanFlags, RemoteGarbageScanListener listener) throws RemoteException;

    void cancelScan(int scanFlags) throws RemoteException;

    boolean isScanning() throws RemoteException;
}
