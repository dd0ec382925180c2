/*
 * Binder interface implemented by BairServiceStub and BairServiceProxy. Clients wrap the IBinder
 * returned by getBinder as an AidlChannel.
 */
package com.baidu.bair.impl.svc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBairService extends IInterface {

    void handleEvent(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue,
                     String stringValue) throws RemoteException;

    IBinder getBinder() throws RemoteException;
}
