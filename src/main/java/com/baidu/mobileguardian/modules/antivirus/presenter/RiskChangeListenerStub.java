package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

/**
 * Receiving side of RiskChangeListener; asInterface wraps a remote binder in a proxy.
 */
public abstract class RiskChangeListenerStub extends Binder implements RiskChangeListener {

    static final String DESCRIPTOR = "com.baidu.mobileguardian.modules.antivirus.presenter.IRiskChangeListener";
    static final int TRANSACTION_onRiskChanged = 1;

    public RiskChangeListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static RiskChangeListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof RiskChangeListener) {
            return (RiskChangeListener) iin;
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onRiskChanged: {
                data.enforceInterface(DESCRIPTOR);
                Risk risk = data.readInt() != 0 ? Risk.CREATOR.createFromParcel(data) : null;
                onRiskChanged(risk);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    static class Proxy implements RiskChangeListener {

        private IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onRiskChanged(Risk risk) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                if (risk != null) {
                    data.writeInt(1);
                    risk.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                remote.transact(TRANSACTION_onRiskChanged, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
