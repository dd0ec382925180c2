/*
 * Receiving end of the callback interface: a subclass implements reportMetrics and deliverRequest,
 * and onTransact decodes each incoming Parcel by transaction code and calls them. asInterface
 * turns a binder received over IPC into the local object when it lives in this process, or into an
 * AidlChannelCallbackProxy otherwise.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Local-side IPC implementation stub class. */
public abstract class AidlChannelCallbackStub extends Binder implements AidlChannelCallback {
    /**
     * Interface token: the proxy writes it first on every call and onTransact checks it with
     * enforceInterface, so both ends must use the same string.
     */
    static final String DESCRIPTOR = "com.baidu.bair.impl.svc.bpc.IAidlChannelCallback";

    /**
     * The proxy sends these same constants, so a peer built with other offsets would land in the
     * wrong case or the default branch.
     */
    static final int TRANSACTION_reportMetrics = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_deliverRequest = (IBinder.FIRST_CALL_TRANSACTION + 1);

    public AidlChannelCallbackStub() {
        // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
        // returns it and asInterface skips the proxy.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.baidu.bair.impl.svc.cache.AidlChannelCallback interface,
     * generating a proxy if needed.
     */
    public static AidlChannelCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin != null) && (iin instanceof AidlChannelCallback)) {
            return ((AidlChannelCallback) iin);
        }
        return new AidlChannelCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;

        case TRANSACTION_reportMetrics:
            data.enforceInterface(DESCRIPTOR);

            int index = data.readInt();
            long count = data.readLong();
            boolean resetOnRead = (0 != data.readInt());
            float avgValue = data.readFloat();
            double maxValue = data.readDouble();
            String reportString = data.readString();
            this.reportMetrics(index, count, resetOnRead, avgValue, maxValue, reportString);
            reply.writeNoException();
            return true;

        case TRANSACTION_deliverRequest:
            data.enforceInterface(DESCRIPTOR);

            BpcRequest request = null;
            // Reads the presence flag written by the proxy; zero leaves the request null.
            if (0 != data.readInt()) {
                request = BpcRequest.CREATOR.createFromParcel(data);
            }

            this.deliverRequest(request);
            reply.writeNoException();
            return true;

        default:
            return super.onTransact(code, data, reply, flags);
        }
    }

}
