/*
 * Sends uninstall results back to a listener in another process. The package name and success flag
 * are written in the order UninstallPackageListenerStub reads them, with success sent as 1 or 0.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UninstallPackageListenerProxy implements IUninstallPackageListener {
    private IBinder remote;

    UninstallPackageListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onPackageUninstalled(String pkgName, boolean isSuccess) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(UninstallPackageListenerStub.DESCRIPTOR);
            data.writeString(pkgName);
            data.writeInt((isSuccess ? 1 : 0));
            remote.transact(UninstallPackageListenerStub.TRANSACTION_onPackageUninstalled, data, reply, 0);
            // The call is synchronous; this rethrows any exception that the listener side
            // recorded.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
