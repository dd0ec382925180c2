package com.baidu.bair.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder of a plugin process; the host uses it to end the process.
 */
public interface IPluginBinder extends IInterface {
    String DESCRIPTOR = "com.baidu.bair.remote.IPluginBinder";

    int TRANSACTION_terminate = android.os.IBinder.FIRST_CALL_TRANSACTION;

    void terminate() throws RemoteException;
}
