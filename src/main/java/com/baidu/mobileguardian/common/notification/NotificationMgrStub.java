/*
 * Service side of INotificationMgr: it unpacks enqueue transactions and calls the subclass's
 * enqueue, while asInterface turns a binder into the local object or a NotificationMgrProxy.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NotificationMgrStub extends Binder implements INotificationMgr {
    static final String DESCRIPTOR = "com.baidu.mobileguardian.common.notification.INotificationMgr";

    public NotificationMgrStub() {
        // Registers this object so queryLocalInterface in the same process returns it and calls
        // skip marshalling.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static INotificationMgr asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
        if (iface != null && iface instanceof INotificationMgr) {
            return (INotificationMgr) iface;
        }
        return new NotificationMgrProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        // Standard query for the interface descriptor.
        case INTERFACE_TRANSACTION: {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        case TRANSACTION_enqueue: {

            // Throws SecurityException when the parcel's interface token is not DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            NotificationWrapper definition;
            // Mirrors the proxy's presence flag; 0 gives a null wrapper, which NotificationMgrImpl
            // treats as a flush.
            if (0 != data.readInt()) {
                definition = NotificationWrapper.CREATOR.createFromParcel(data);
            } else {
                definition = null;
            }
            boolean immediate = 0 != data.readInt();
            enqueue(definition, immediate);
            reply.writeNoException();
            return true;
        }
        default: {
            return super.onTransact(code, data, reply, flags);
        }
        }
    }

    /**
     * First user transaction code; proxy and stub must agree on it.
     */
    static final int TRANSACTION_enqueue = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
