/*
 * Client-side half of the callback interface, returned by AidlChannelCallbackStub.asInterface when
 * the binder lives in another process. Each method writes the interface token and its arguments
 * into a Parcel in the order AidlChannelCallbackStub.onTransact reads them. It then sends them
 * under the stub's transaction code and waits for the reply.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * 代理类便于客户端进程通过它来实现对远程服务对象的方法调用
 */
class AidlChannelCallbackProxy implements AidlChannelCallback {
    private IBinder remote;

    /**
     * 构造函数
     * @param remote 远程binder
     */
    AidlChannelCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void reportMetrics(int index, long count, boolean resetOnRead, float avgValue, double maxValue,
            String reportString) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(AidlChannelCallbackStub.DESCRIPTOR);
            _data.writeInt(index);
            _data.writeLong(count);
            // Booleans travel as an int, 1 or 0; the stub treats any nonzero value as true.
            _data.writeInt(((resetOnRead) ? (1) : (0)));
            _data.writeFloat(avgValue);
            _data.writeDouble(maxValue);
            _data.writeString(reportString);
            // Flags 0 makes this a blocking call that returns after the remote onTransact has
            // filled the reply.
            remote.transact(AidlChannelCallbackStub.TRANSACTION_reportMetrics, _data, _reply, 0);
            // Rethrows here any exception the remote side recorded in the reply.
            _reply.readException();
        } finally {
            // Recycled in finally so both pooled parcels go back even when transact throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void deliverRequest(BpcRequest request) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(AidlChannelCallbackStub.DESCRIPTOR);
            // A leading 1 or 0 tells the stub whether a BpcRequest follows, so a null request
            // arrives as null.
            if ((request != null)) {
                _data.writeInt(1);
                request.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            remote.transact(AidlChannelCallbackStub.TRANSACTION_deliverRequest, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
