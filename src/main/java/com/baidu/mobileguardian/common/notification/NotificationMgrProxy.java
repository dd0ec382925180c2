/*
 * Client side of the binder call: it writes the interface token, the wrapper and the flag in the
 * layout NotificationMgrStub reads, then waits for the reply.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NotificationMgrProxy implements INotificationMgr {
    private IBinder remote;

    NotificationMgrProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void enqueue(NotificationWrapper definition, boolean immediate) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(NotificationMgrStub.DESCRIPTOR);
            // A leading 1 or 0 tells the stub whether a wrapper follows, so a null wrapper crosses
            // as just the 0.
            if (definition != null) {
                _data.writeInt(1);
                definition.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeInt((immediate) ? 1 : 0);
            remote.transact(NotificationMgrStub.TRANSACTION_enqueue, _data, _reply, 0);
            // Rethrows an exception that the service side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
