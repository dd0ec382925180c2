/*
 * Base binder class for ICloudControlMgr. asInterface hands back the local object in its own
 * process or wraps a remote binder in CloudControlProxy. onTransact unpacks incoming calls and
 * dispatches them to getCloudControlByKey, which CloudControlService implements.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class ICloudControlMgr$Stub extends Binder implements ICloudControlMgr{

    private static final String DESCRIPTOR = "com.baidu.mobileguardian.common.cloudcontrol.ICloudControlMgr";

    /**
     * The first user transaction code; the proxy sends this same constant, so both sides agree on
     * it.
     */
    static final int TRANSACTION_getCloudControlByKey = (IBinder.FIRST_CALL_TRANSACTION);

    public ICloudControlMgr$Stub() {
        this.attachInterface(this, DESCRIPTOR);
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public static ICloudControlMgr asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // A binder from the same process returns the registered object itself, so no parcels are
        // used.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof ICloudControlMgr))) {
            return ((ICloudControlMgr) iin);
        }
        return new CloudControlProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getCloudControlByKey:
            {
                // A call whose token differs from the descriptor is rejected. writeNoException
                // goes before the result so that the proxy's readException finds it.
                data.enforceInterface(DESCRIPTOR);
                int _cmdId = data.readInt();
                String _key = data.readString();
                String _result = this.getCloudControlByKey(_cmdId, _key);
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

}
