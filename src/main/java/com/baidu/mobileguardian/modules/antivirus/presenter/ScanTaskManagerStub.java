package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ScanTaskManager2 in the AVService process; asInterface gives the client a
 * proxy for a binder from another process.
 */
public abstract class ScanTaskManagerStub extends Binder implements ScanTaskManager2 {

    static final String DESCRIPTOR = "com.baidu.mobileguardian.modules.antivirus.presenter.IScanTaskManager";
    static final int TRANSACTION_startScan = 1;
    static final int TRANSACTION_registerListener = 2;
    static final int TRANSACTION_cancelScan = 3;
    static final int TRANSACTION_addRiskListener = 4;
    static final int TRANSACTION_removeRiskListener = 5;

    public ScanTaskManagerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ScanTaskManager2 asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof ScanTaskManager2) {
            return (ScanTaskManager2) iin;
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
            case TRANSACTION_startScan: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                long segmentSize = data.readLong();
                boolean speedFirst = data.readInt() != 0;
                float flowRateControl = data.readFloat();
                double scanTimePercent = data.readDouble();
                String saveLogPath = data.readString();
                startScan(taskId, segmentSize, speedFirst, flowRateControl, scanTimePercent, saveLogPath);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_registerListener: {
                data.enforceInterface(DESCRIPTOR);
                int taskId = data.readInt();
                registerListener(taskId, AVScanListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_cancelScan:
                data.enforceInterface(DESCRIPTOR);
                cancelScan();
                reply.writeNoException();
                return true;
            case TRANSACTION_addRiskListener: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = addRiskListener(RiskChangeListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_removeRiskListener: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = removeRiskListener(RiskChangeListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    static class Proxy implements ScanTaskManager2 {

        private IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private Parcel call(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        }

        private Parcel obtain() {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            return data;
        }

        @Override
        public void startScan(int taskId, long segmentSize, boolean speedFirst, float flowRateControl,
                double scanTimePercent, String saveLogPath) throws RemoteException {
            Parcel data = obtain();
            data.writeInt(taskId);
            data.writeLong(segmentSize);
            data.writeInt(speedFirst ? 1 : 0);
            data.writeFloat(flowRateControl);
            data.writeDouble(scanTimePercent);
            data.writeString(saveLogPath);
            call(TRANSACTION_startScan, data).recycle();
        }

        @Override
        public void registerListener(int taskId, AVScanListener listener) throws RemoteException {
            Parcel data = obtain();
            data.writeInt(taskId);
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            call(TRANSACTION_registerListener, data).recycle();
        }

        @Override
        public void cancelScan() throws RemoteException {
            call(TRANSACTION_cancelScan, obtain()).recycle();
        }

        @Override
        public boolean addRiskListener(RiskChangeListener listener) throws RemoteException {
            return listenerCall(TRANSACTION_addRiskListener, listener);
        }

        @Override
        public boolean removeRiskListener(RiskChangeListener listener) throws RemoteException {
            return listenerCall(TRANSACTION_removeRiskListener, listener);
        }

        private boolean listenerCall(int code, RiskChangeListener listener) throws RemoteException {
            Parcel data = obtain();
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            Parcel reply = call(code, data);
            try {
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
            }
        }
    }
}
