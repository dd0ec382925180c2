/*
 * Receives AVScanListener calls over Binder. onTransact enforces the interface token on each
 * parcel, reads the arguments in a fixed order, calls the matching method and writes a
 * no-exception reply. asInterface returns the local object when queryLocalInterface finds one, and
 * otherwise wraps the binder in AVScanListenerProxy. The transaction codes and argument order here
 * must therefore match what that proxy writes.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

public abstract class AVScanListenerStub extends Binder implements AVScanListener {

	/**
	 * Token enforced on every transaction except INTERFACE_TRANSACTION; both sides must use the
	 * same string.
	 */
	private static final String DESCRIPTOR = "com.baidu.mobileguardian.modules.antivirus.presenter.IAVScanListener";
	static final int TRANSACTION_onScanBegin = 1;
	static final int TRANSACTION_onScanStarted = 2;
	static final int TRANSACTION_onProgress = 3;
	static final int TRANSACTION_onCaptionChanged = 4;
	static final int TRANSACTION_onScanAborted = 5;
	static final int TRANSACTION_onResultShown = 6;
	static final int TRANSACTION_onScanFinished = 7;

	/**
	 * Construct the stub at attach it to the interface.
	 */
	public AVScanListenerStub() {
		// Registering the local interface lets queryLocalInterface return this object, so callers
		// in the same process skip parceling.
		attachInterface(this, DESCRIPTOR);
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Cast an IBinder object into an AVScanListener interface, generating a
	 * proxy if needed.
	 */
	public static AVScanListener asInterface(IBinder obj) {
		// A null binder gives null rather than a proxy.
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof AVScanListener))) {
			return ((AVScanListener) iin);
		}
		return new AVScanListenerProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// Answers descriptor queries without enforcing the token.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onScanBegin: {
			data.enforceInterface(DESCRIPTOR);
			onScanBegin();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onScanStarted: {
			data.enforceInterface(DESCRIPTOR);
			// Read in the order they were written. ScanCallback treats the first int as the count
			// and the second as the type.
			int j = data.readInt();
			int value = data.readInt();
			onScanStarted(j, value);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onProgress: {
			data.enforceInterface(DESCRIPTOR);
			int i = data.readInt();
			int j = data.readInt();
			onProgress(i, j);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onCaptionChanged: {
			data.enforceInterface(DESCRIPTOR);
			String category = data.readString();
			int value = data.readInt();
			onCaptionChanged(category, value);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onScanAborted: {
			data.enforceInterface(DESCRIPTOR);
			int res = data.readInt();
			onScanAborted(res);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onResultShown: {
			data.enforceInterface(DESCRIPTOR);
			onResultShown();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onScanFinished: {
			data.enforceInterface(DESCRIPTOR);
			// Builds a new list of Risk objects from the parcel using Risk.CREATOR.
			List<Risk> risks = data.createTypedArrayList(Risk.CREATOR);
			onScanFinished(risks);
			reply.writeNoException();
			return true;
		}
		}
		// Codes not listed here go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
