/*
 * Server-side base for IBairService: subclasses supply handleEvent and getBinder, and onTransact
 * decodes incoming transactions into those calls. asInterface gives callers either the local
 * object or a BairServiceProxy, so the same IBairService calls work in-process and across
 * processes.
 */
package com.baidu.bair.impl.svc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class BairServiceStub extends Binder implements IBairService {
    private static final String DESCRIPTOR = "com.baidu.bair.impl.svc.IBairService";

    public BairServiceStub() {
        // Registers this object under the descriptor so queryLocalInterface in asInterface returns
        // it directly within the same process.
        attachInterface(this, DESCRIPTOR);
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static IBairService asInterface(IBinder ibinder) {
        if (ibinder == null) {
            return null;
        }
        IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
        // A local match is used as is, with no parceling; any other binder is wrapped in a proxy
        // that marshals calls.
        if (iinterface != null && (iinterface instanceof IBairService)) {
            return (IBairService) iinterface;
        } else {
            return new BairServiceProxy(ibinder);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);

            case 1598968902:
                // Replies with the descriptor without checking an interface token.
                reply.writeString(DESCRIPTOR);
                return true;

            case 1:
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order BairServiceProxy writes them; the int is turned
                // back into a boolean, so any non-zero means true.
                handleEvent(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                reply.writeNoException();
                return true;

            case 2:
                data.enforceInterface(DESCRIPTOR);
                // Falls through to the shared tail below, which calls getBinder and writes the
                // no-exception marker followed by the returned binder.
                break;
        }
        IBinder ibinder = getBinder();
        reply.writeNoException();
        reply.writeStrongBinder(ibinder);
        return true;
    }
}
