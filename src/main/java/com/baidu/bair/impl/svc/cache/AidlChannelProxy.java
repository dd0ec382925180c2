/*
 * Client-side proxy for AidlChannel, returned by AidlChannelStub.asInterface when the service
 * binder is in another process. Each method writes the interface token and then its arguments in
 * the exact order AidlChannelStub.onTransact reads them. It makes a blocking transact with the
 * matching transaction code and rethrows any remote exception through readException. Only then
 * does it read results from the reply. Both parcels are recycled in finally on every path,
 * including when transact throws.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bair.impl.svc.AppSoftInfoParcelable;
import com.baidu.bair.impl.svc.RuntimeParcelable;

/**
 * 代理类便于客户端进程通过它来实现对远程服务对象的方法调用
 */
class AidlChannelProxy implements AidlChannel {
    private android.os.IBinder mRemote;

    AidlChannelProxy(android.os.IBinder remote) {
        mRemote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void reportMetrics(int index, long count, boolean resetOnRead, float avgValue, double maxValue,
            String reportString) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(AidlChannelStub.DESCRIPTOR);
            _data.writeInt(index);
            _data.writeLong(count);
            // Booleans go as int 1 or 0 because the stub rebuilds them with a nonzero test.
            _data.writeInt(((resetOnRead) ? (1) : (0)));
            _data.writeFloat(avgValue);
            _data.writeDouble(maxValue);
            _data.writeString(reportString);
            mRemote.transact(AidlChannelStub.TRANSACTION_reportMetrics, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String submitRequest(BpcRequest request) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(AidlChannelStub.DESCRIPTOR);
            // Nullable Parcelable convention: int 1 followed by the object, or int 0 alone; the
            // stub checks this flag before calling CREATOR.
            if (request != null) {
                _data.writeInt(1);
                request.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(AidlChannelStub.TRANSACTION_submitRequest, _data, _reply, 0);
            _reply.readException();
            // The stub writes the returned key after writeNoException, so it is read only once
            // readException has passed.
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        // Reaching this return means no exception escaped the try, so _result was assigned from a
        // fully read reply.
        return _result;
    }

    @Override
    public BpcRequest queryRequest(BpcRequest request) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        BpcRequest _result;
        try {
            _data.writeInterfaceToken(AidlChannelStub.DESCRIPTOR);
            if (request != null) {
                _data.writeInt(1);
                request.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(AidlChannelStub.TRANSACTION_queryRequest, _data, _reply, 0);
            _reply.readException();
            // The stub answers with the same 1/0 flag, so a null query result comes back as null
            // rather than an empty BpcRequest.
            if ((0 != _reply.readInt())) {
                _result = BpcRequest.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void registerCallback(String clientId, AidlChannelCallback callback, AppSoftInfoParcelable appSoftInfo,
            RuntimeParcelable runtimeInfo) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(AidlChannelStub.DESCRIPTOR);
            _data.writeString(clientId);
            // Only the callback's binder is sent; the service rebuilds an AidlChannelCallback from
            // it, which across processes is a proxy calling back into this process. A null
            // callback goes as a null binder.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            // appSoftInfo and runtimeInfo follow in this order, each with its own presence flag,
            // matching the order the stub reads them.
            if (appSoftInfo != null) {
                _data.writeInt(1);
                appSoftInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            if (runtimeInfo != null) {
                _data.writeInt(1);
                runtimeInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(AidlChannelStub.TRANSACTION_registerCallback, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void cancelRequest(String requestId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(AidlChannelStub.DESCRIPTOR);
            // A null requestId is carried as a null string.
            _data.writeString(requestId);
            mRemote.transact(AidlChannelStub.TRANSACTION_cancelRequest, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
