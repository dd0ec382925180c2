/*
 * Client side of the uninstall binder interface. Each method packs its arguments into a Parcel,
 * sends them to the remote binder under a transaction code from AdsdkPackageUninstallStub, and
 * unpacks the reply. The write order must match the reads in AdsdkPackageUninstallStub.onTransact,
 * or the service reads the wrong fields.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class AdsdkPackageUninstallProxy implements IAdsdkPackageUninstall {
    private IBinder remote;

    AdsdkPackageUninstallProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean uninstallPackage(String pkgName, IUninstallPackageListener listener) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token lets the receiving side check, through enforceInterface, that the call is
            // meant for this interface.
            data.writeInterfaceToken(AdsdkPackageUninstallStub.DESCRIPTOR);
            data.writeString(pkgName);
            // A null listener is sent as a null binder, which the stub turns back into a null
            // listener.
            data.writeStrongBinder((listener != null ? listener.asBinder() : null));
            remote.transact(AdsdkPackageUninstallStub.TRANSACTION_uninstallPackage, data, reply, 0);
            // Before the result is read, this rethrows any exception that the service recorded in
            // the reply.
            reply.readException();
            // The boolean arrives as an int, and any nonzero value means true.
            result = (0 != reply.readInt());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean uninstallPackages(List<String> pkgnameList, IUninstallPackageListener listener) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AdsdkPackageUninstallStub.DESCRIPTOR);
            data.writeStringList(pkgnameList);
            data.writeStrongBinder((listener != null ? listener.asBinder() : null));
            remote.transact(AdsdkPackageUninstallStub.TRANSACTION_uninstallPackages, data, reply, 0);
            reply.readException();
            result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public void cleanup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AdsdkPackageUninstallStub.DESCRIPTOR);
            remote.transact(AdsdkPackageUninstallStub.TRANSACTION_cleanup, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
