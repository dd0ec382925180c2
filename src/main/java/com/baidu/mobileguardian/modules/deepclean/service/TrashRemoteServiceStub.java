/*
 * Service-side dispatcher for TrashRemoteService: a Binder that decodes transactions and calls the
 * abstract methods, which DeepCleanScanSession implements. asInterface returns the object itself
 * when the binder lives in the caller's process, found through the descriptor attached in the
 * constructor, and otherwise wraps the binder in TrashRemoteServiceProxy. ScanServiceConnection
 * applies it to the binder it receives. onTransact checks the token, reads arguments in the order
 * the proxy wrote them, and writes a no-exception marker before any result.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class TrashRemoteServiceStub extends Binder implements TrashRemoteService {

    public TrashRemoteServiceStub() {
        this.attachInterface(this, "com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
        Class<Hack> hackClass = Hack.class;
    }

    public static TrashRemoteService asInterface(IBinder binder) {
        Object remoteServcie;
        if (binder == null) {
            remoteServcie = null;
        } else {
            remoteServcie = binder.queryLocalInterface("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
            if (remoteServcie == null || !(remoteServcie instanceof TrashRemoteService)) {
                remoteServcie = new TrashRemoteServiceProxy(binder);
            } else {
                remoteServcie = (TrashRemoteService)remoteServcie;
            }
        }
        return (TrashRemoteService)remoteServcie;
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
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
                // The listener binder is wrapped through
                // RemoteGarbageScanListenerStub.asInterface, so the session gets a proxy when the
                // client runs in another process. The reply is written only after startScan
                // returns, so the caller's synchronous transact waits for the whole call.
                this.startScan(data.readInt(), RemoteGarbageScanListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                handled = true;
                break;
            case 2:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
                this.cancelScan(data.readInt());
                reply.writeNoException();
                handled = true;
                break;
            case 3:
                data.enforceInterface("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
                boolean result = this.isScanning();
                reply.writeNoException();
                // The result follows the no-exception marker as 1 or 0, which is the order in
                // which the proxy reads it.
                reply.writeInt(result ? 1 : 0);
                handled = true;
                break;
            // This code answers only with the descriptor string and skips the token check, just
            // like the listener stub does.
            case 1598968902:
                reply.writeString("com.baidu.mobileguardian.modules.deepclean.service.ITrashRemoteServcie");
                handled = true;
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        return handled;
    }

}
