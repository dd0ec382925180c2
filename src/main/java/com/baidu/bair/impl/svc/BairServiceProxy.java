/*
 * Client-side IBairService that turns each method into a Binder transaction on the remote IBinder.
 * Each call obtains data and reply parcels and writes the interface token and arguments in the
 * order BairServiceStub.onTransact reads them. It then transacts with code 1 for handleEvent or 2
 * for getBinder, rethrows any exception the stub reported, and recycles both parcels in finally.
 */
package com.baidu.bair.impl.svc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class BairServiceProxy implements IBairService {
    private IBinder remote;

    BairServiceProxy(IBinder ibinder) {
        remote = ibinder;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void handleEvent(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.bair.impl.svc.IBairService");
            data.writeInt(intValue);
            data.writeLong(longValue);
            // Booleans travel as an int, 1 for true and 0 for false; the stub maps any non-zero
            // back to true.
            data.writeInt(!boolValue ? 0 : 1);
            data.writeFloat(floatValue);
            data.writeDouble(doubleValue);
            data.writeString(stringValue);
            // Flags 0 make this a synchronous call that waits for the reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder getBinder()
            throws RemoteException {
        Parcel data;
        Parcel reply;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.bair.impl.svc.IBairService");
            remote.transact(2, data, reply, 0);
            reply.readException();
            // Read only after readException, because the stub writes the no-exception marker
            // before the binder.
            IBinder ibinder = reply.readStrongBinder();
            return ibinder;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
