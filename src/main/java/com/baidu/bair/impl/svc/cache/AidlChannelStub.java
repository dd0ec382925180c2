/*
 * Service side of AidlChannel: a concrete subclass implements the five methods. onTransact checks
 * the interface token on each call and rebuilds the arguments in the order AidlChannelProxy writes
 * them. It then invokes the method and writes writeNoException followed by any result. asInterface
 * gives a holder of the service binder either this object directly in the same process or an
 * AidlChannelProxy across processes.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.baidu.bair.impl.svc.AppSoftInfoParcelable;
import com.baidu.bair.impl.svc.RuntimeParcelable;

/** Local-side IPC implementation stub class. */
public abstract class AidlChannelStub extends Binder implements AidlChannel {
    /**
     * Checked by enforceInterface on every call; AidlChannelProxy writes this same constant as its
     * token.
     */
    static final String DESCRIPTOR = "com.baidu.bair.impl.svc.bpc.IAidlChannel";

    /**
     * Codes run from FIRST_CALL_TRANSACTION + 0 to + 4, e.g. cancelRequest is + 4; any other code
     * falls through to Binder.onTransact.
     */
    static final int TRANSACTION_reportMetrics = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_submitRequest = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_queryRequest = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_cancelRequest = (IBinder.FIRST_CALL_TRANSACTION + 4);

    public AidlChannelStub() {
        // Lets queryLocalInterface(DESCRIPTOR) return this object, which is how asInterface
        // detects a same-process caller.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.baidu.bair.impl.svc.cache.AidlChannel
     * interface,
     * generating a proxy if needed.
     */
    public static AidlChannel asInterface(IBinder obj) {
        // A null binder maps to a null interface rather than a proxy.
        if (null == obj) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if ((iin != null) && (iin instanceof AidlChannel)) {
            return ((AidlChannel) iin);
        }
        return new AidlChannelProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            // Answers the framework's descriptor query with this interface's token.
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

        case TRANSACTION_submitRequest:
            data.enforceInterface(DESCRIPTOR);
            BpcRequest request = null;
            if (0 != data.readInt()) {
                request = BpcRequest.CREATOR.createFromParcel(data);
            }

            String requestKey = this.submitRequest(request);
            // The no-exception marker must precede the result, since the proxy calls readException
            // before readString.
            reply.writeNoException();
            reply.writeString(requestKey);

            return true;

        case TRANSACTION_queryRequest:
            data.enforceInterface(DESCRIPTOR);

            BpcRequest queryRequest = null;
            if (0 != data.readInt()) {
                queryRequest = BpcRequest.CREATOR.createFromParcel(data);
            }

            BpcRequest returnRequest = this.queryRequest(queryRequest);
            reply.writeNoException();
            if (null != returnRequest) {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE tells the Parcelable it is being written as a
                // method's return value.
                returnRequest.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }

            return true;

        case TRANSACTION_registerCallback:
            data.enforceInterface(DESCRIPTOR);
            String clientId = data.readString();
            // Same-process callers get their callback object back; remote ones get an
            // AidlChannelCallbackProxy whose calls go back to the client. A null binder yields
            // null.
            AidlChannelCallback callback = AidlChannelCallbackStub.asInterface(data.readStrongBinder());

            AppSoftInfoParcelable softwarePara = null;
            // Each optional parcelable is read only when its flag is nonzero, in the order the
            // proxy wrote them.
            if (0 != data.readInt()) {
                softwarePara = AppSoftInfoParcelable.CREATOR.createFromParcel(data);
            }

            RuntimeParcelable dynamicPara = null;
            if (0 != data.readInt()) {
                dynamicPara = RuntimeParcelable.CREATOR.createFromParcel(data);
            }

            this.registerCallback(clientId, callback, softwarePara, dynamicPara);
            reply.writeNoException();
            return true;

        case TRANSACTION_cancelRequest:
            data.enforceInterface(DESCRIPTOR);
            String requestId = data.readString();
            this.cancelRequest(requestId);
            reply.writeNoException();
            return true;

        default:
            return super.onTransact(code, data, reply, flags);
        }
    }

}
