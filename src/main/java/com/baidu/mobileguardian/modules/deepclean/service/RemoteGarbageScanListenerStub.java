/*
 * The receiving side of the listener protocol: a Binder that decodes incoming transactions and
 * calls the abstract listener methods a client subclass implements. The constructor attaches this
 * object under the descriptor. Because of that, asInterface on a binder from the same process
 * returns the object itself and calls stay direct, while a binder from another process is wrapped
 * in RemoteGarbageScanListenerProxy. onTransact checks the token, reads the arguments in the order
 * the proxy wrote them, and writes a no-exception marker into the reply.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashParcelHelper;

public abstract class RemoteGarbageScanListenerStub extends Binder implements RemoteGarbageScanListener {

    public RemoteGarbageScanListenerStub() {
        // attachInterface makes queryLocalInterface return this object for the descriptor, which
        // is what lets asInterface skip the proxy.
        this.attachInterface(this, "com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
        Class<Hack> hackClass = Hack.class;
    }

    public static RemoteGarbageScanListener asInterface(IBinder binder) {
        IInterface pRemoteGarbageScanListener;
        // A null binder yields a null listener. For example, startScan called with a null listener
        // sends a null strong binder, this branch returns null, and the session's updateProgress
        // then sends nothing.
        if (binder == null) {
            pRemoteGarbageScanListener = null;
        } else {
            pRemoteGarbageScanListener = binder.queryLocalInterface("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
            // A local object that is not a RemoteGarbageScanListener is wrapped in a proxy as
            // well.
            if (pRemoteGarbageScanListener == null || !(pRemoteGarbageScanListener instanceof RemoteGarbageScanListener)) {
                pRemoteGarbageScanListener = new RemoteGarbageScanListenerProxy(binder);
            } else {
                pRemoteGarbageScanListener = (RemoteGarbageScanListener)pRemoteGarbageScanListener;
            }
        }
        return (RemoteGarbageScanListener)pRemoteGarbageScanListener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch(code) {
            case 1:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
                // Java evaluates the arguments left to right, so the int, String and double are
                // read in the same order the proxy wrote them.
                this.onProgress(data.readInt(), data.readString(), data.readDouble());
                reply.writeNoException();
                handled = true;
                break;
            case 2:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
                String className = data.readString();
                // The leading string picks the concrete trash type; the "invalid" marker the proxy
                // sends for a null item is passed through as that name.
                BaseTrashData trashInfo = TrashParcelHelper.createTrashData(className, data);
                this.onTrashFound(trashInfo);
                reply.writeNoException();
                handled = true;
                break;
            case 3:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
                // The two ints are read left to right, scannerKey first and category second,
                // before the list.
                this.onTrashItemsFound(data.readInt(), data.readInt(), TrashParcelHelper.readTrashDataList(data));
                reply.writeNoException();
                handled = true;
                break;
            case 4:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
                this.onScanFinished();
                reply.writeNoException();
                handled = true;
                break;
            // This code writes only the descriptor string without checking a token, which lets a
            // caller ask the binder which interface it serves.
            case 1598968902:
                reply.writeString("com.baidu.mobileguardian.modules.deepclean.service.IRemoteGarbageScanListener");
                handled = true;
                break;
            default:
                // Any other code falls back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
        return handled;
    }
}
