package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

/**
 * Sending side of AVScanListener: writes each call with the codes and argument order that
 * AVScanListenerStub.onTransact reads.
 */
class AVScanListenerProxy implements AVScanListener {

    private static final String DESCRIPTOR = "com.baidu.mobileguardian.modules.antivirus.presenter.IAVScanListener";

    private IBinder remote;

    AVScanListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private Parcel obtain() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    @Override
    public void onScanBegin() throws RemoteException {
        call(AVScanListenerStub.TRANSACTION_onScanBegin, obtain());
    }

    @Override
    public void onScanAborted(int i) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(i);
        call(AVScanListenerStub.TRANSACTION_onScanAborted, data);
    }

    @Override
    public void onScanStarted(int i, int j) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(i);
        data.writeInt(j);
        call(AVScanListenerStub.TRANSACTION_onScanStarted, data);
    }

    @Override
    public void onCaptionChanged(String s, int i) throws RemoteException {
        Parcel data = obtain();
        data.writeString(s);
        data.writeInt(i);
        call(AVScanListenerStub.TRANSACTION_onCaptionChanged, data);
    }

    @Override
    public void onScanFinished(List<Risk> result) throws RemoteException {
        Parcel data = obtain();
        data.writeTypedList(result);
        call(AVScanListenerStub.TRANSACTION_onScanFinished, data);
    }

    @Override
    public void onResultShown() throws RemoteException {
        call(AVScanListenerStub.TRANSACTION_onResultShown, obtain());
    }

    @Override
    public void onProgress(int current, int total) throws RemoteException {
        Parcel data = obtain();
        data.writeInt(current);
        data.writeInt(total);
        call(AVScanListenerStub.TRANSACTION_onProgress, data);
    }
}
