/*
 * Client-side half of the ICloudControlMgr binder interface, used when the binder belongs to
 * another process. Each call writes the token, command id and key into a parcel, sends it and
 * reads back the string.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class CloudControlProxy implements ICloudControlMgr {

    private IBinder  remote;

    CloudControlProxy(IBinder obj) {
        remote = obj;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getCloudControlByKey(int cmdId, String key)  throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken("com.baidu.mobileguardian.common.cloudcontrol.ICloudControlMgr");
            _data.writeInt(cmdId);
            _data.writeString(key);
            // Flags 0 make a blocking call that waits for the reply. The write order, int then
            // string, must match the stub's reads.
            remote.transact(ICloudControlMgr$Stub.TRANSACTION_getCloudControlByKey, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

}
