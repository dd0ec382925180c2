/*
 * Client-side marshaller that sends TrashRemoteService calls to the scan service's binder. Each
 * call writes the interface token and its arguments into a request Parcel and transacts with code
 * 1 for startScan, 2 for cancelScan or 3 for isScanning. It then rethrows any remote exception
 * from the reply and recycles both parcels in finally. The codes, token and argument order must
 * match TrashRemoteServiceStub.onTransact.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class TrashRemoteServiceProxy implements TrashRemoteService {

    private IBinder remote;

    TrashRemoteServiceProxy(IBinder binder) {
        this.remote = binder;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void cancelScan(int scanFlags) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
            data.writeInt(scanFlags);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isScanning() throws RemoteException {
        boolean result = false;
        Parcel reply = Parcel.obtain();
        Parcel data = Parcel.obtain();
        try {
            // Here reply is the request and data receives the answer. After the exception header
            // comes one int, and any nonzero value is read as true, matching the 1 or 0 the stub
            // writes.
            reply.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
            remote.transact(3, reply, data, 0);
            data.readException();
            if (data.readInt() != 0) {
                result = true;
            }
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    @Override
    public void startScan(int scanFlags, RemoteGarbageScanListener listener) throws RemoteException {
        IBinder binder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
            data.writeInt(scanFlags);
            // A null listener is sent as a null binder. Otherwise asBinder yields either the
            // listener's own stub or the remote binder a proxy wraps, so the service always
            // receives something it can call back.
            if (listener != null) {
                binder = listener.asBinder();
            }
            data.writeStrongBinder(binder);
            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
