/*
 * Server-side Binder base for the main-process service. It registers itself under DESCRIPTOR,
 * unpacks incoming transactions by code, calls the abstract getters, and writes each resulting
 * binder to the reply. In-process callers get this object directly, while remote callers reach it
 * through MainProcessServiceProxy, which sends the same transaction codes.
 */
package com.baidu.mobileguardian.base.processshost;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class MainProcessServiceStub extends Binder implements MainProcessServiceApi {
	public MainProcessServiceStub() {
		// Registering the descriptor lets queryLocalInterface return this object inside its own
		// process, so asInterface skips the proxy there.
		attachInterface(this, DESCRIPTOR);
		Class<Hack> hackClass = Hack.class;
	}

	static final String DESCRIPTOR = "com.baidu.mobileguardian.base.processshost.IMainProcessService";

	
	/**
	 * These codes are shared with MainProcessServiceProxy. Changing them here without changing the
	 * proxy would route calls to the wrong getter.
	 */
	static final int TRANSACTION_getNotificationBinder = IBinder.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_getCloudControlBinder = IBinder.FIRST_CALL_TRANSACTION + 1;
	static final int TRANSACTION_getCommonBinder = IBinder.FIRST_CALL_TRANSACTION + 2;

	/**
	 * Cast an IBinder object into an com.baidu.mobileguardian.base.processshost.IMainProcessService interface,
	 * generating a proxy if needed.
	 */
	public static MainProcessServiceApi asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null)) && ((iin instanceof MainProcessServiceApi))) {
			return ((MainProcessServiceApi) iin);
		}
		return new MainProcessServiceProxy(obj);
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_getNotificationBinder: {
			// enforceInterface checks the token the proxy wrote and throws if it does not match
			// DESCRIPTOR, before the getter runs.
			data.enforceInterface(DESCRIPTOR);
			IBinder toReturn = this.getNotificationBinder();
			reply.writeNoException();
			reply.writeStrongBinder(toReturn);
			return true;
		}
		case TRANSACTION_getCloudControlBinder: {
			data.enforceInterface(DESCRIPTOR);
			IBinder toReturn = this.getCloudControlBinder();
			reply.writeNoException();
			reply.writeStrongBinder(toReturn);
			return true;
		}
		case TRANSACTION_getCommonBinder: {
			data.enforceInterface(DESCRIPTOR);
			IBinder toReturn = this.getCommonBinder();
			reply.writeNoException();
			reply.writeStrongBinder(toReturn);
			return true;
		}
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

}
