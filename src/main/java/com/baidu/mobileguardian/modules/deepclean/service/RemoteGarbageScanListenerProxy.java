/*
 * Turns listener callbacks into Binder transactions on a remote IBinder, so the service can reach
 * a listener that lives in another process. Each method obtains a request Parcel and a reply
 * Parcel, writes the interface token and its arguments, and transacts with a fixed code: 1 for
 * progress, 2 for a single trash item, 3 for a trash list and 4 for finished. It then rethrows any
 * exception the remote side reported, and the finally block recycles both parcels even when
 * transact throws. The codes and the argument order must match
 * RemoteGarbageScanListenerStub.onTransact.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashParcelHelper;

import java.util.List;

class RemoteGarbageScanListenerProxy implements RemoteGarbageScanListener {

    private IBinder remote;

    RemoteGarbageScanListenerProxy(IBinder binder) {
        this.remote = binder;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onProgress(int scannerKey, String wording, double progress) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must equal the string the stub enforces, otherwise enforceInterface on the
            // receiving side rejects the call.
            data.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
            data.writeInt(scannerKey);
            data.writeString(wording);
            data.writeDouble(progress);
            // Flags 0 make this a synchronous call, so it returns only after the listener has run
            // and written its reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onScanFinished() throws RemoteException {
        // In this method the parcel named reply carries the request and the one named data
        // receives the answer. Only the token is sent.
        Parcel reply = Parcel.obtain();
        Parcel data = Parcel.obtain();
        try {
            reply.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
            remote.transact(4, reply, data, 0);
            data.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void onTrashFound(BaseTrashData trashInfo) throws RemoteException {
        Parcel reply = Parcel.obtain();
        Parcel data = Parcel.obtain();
        try {
            reply.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
            // The class name goes first so the stub can rebuild the right subclass through
            // TrashParcelHelper.createTrashData. A null item is sent as the name "invalid" with no
            // body.
            if (trashInfo != null) {
                reply.writeString(trashInfo.getClass().getName());
                trashInfo.writeToParcel(reply, 0);
            } else {
                reply.writeString("invalid");
            }
            remote.transact(2, reply, data, 0);
            data.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void onTrashItemsFound(int scannerKey, int category, List<BaseTrashData> items) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
            data.writeInt(scannerKey);
            data.writeInt(category);
            // The list is written with TrashParcelHelper after the two ints, and the stub reads it
            // back with readTrashDataList in the same position.
            TrashParcelHelper.writeParcelableList(data, items);
            remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
