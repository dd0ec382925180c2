package com.baidu.bair.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of IPluginBinder; asInterface gives the host a proxy to the plugin process.
 */
public abstract class PluginBinderBase extends Binder implements IPluginBinder {

    public PluginBinderBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IPluginBinder asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        android.os.IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IPluginBinder) {
            return (IPluginBinder) local;
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code == TRANSACTION_terminate) {
            data.enforceInterface(DESCRIPTOR);
            terminate();
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements IPluginBinder {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void terminate() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_terminate, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
