/*
 * Server-side base for the core-service binder. A subclass supplies the methods, and onTransact
 * unpacks each incoming parcel, calls the matching method and writes the reply. asInterface is the
 * entry point for code holding an IBinder. It returns the local object when the binder carries
 * this interface's descriptor, and an ADCoreServiceProxy otherwise. The TRANSACTION_ constants and
 * the read and write order in each case form the wire format shared with ADCoreServiceProxy.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class ADCoreServiceStub extends Binder implements IADCoreService {
	
	public ADCoreServiceStub() {
		// Registering under the descriptor makes queryLocalInterface on this binder return this
		// object, which asInterface relies on to skip the proxy.
		attachInterface(this, "com.baidu.sw.adsdk.adcoreservice.IADCoreService");
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	
	public static IADCoreService asInterface(IBinder obj) {
		// A null binder gives a null interface rather than a proxy around nothing.
		if (obj == null) {
			return null;
		} else {
			IInterface iface = obj
					.queryLocalInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			// No matching local interface means calls must go through transact, so the binder is
			// wrapped in a proxy.
			if ((iface == null || !(iface instanceof IADCoreService))) {
				return new ADCoreServiceProxy(obj);
			} else {
				return ((IADCoreService) iface);
			}
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// Descriptor query from the framework, answered without a token check.
		case INTERFACE_TRANSACTION:

			reply.writeString("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			return true;
		case TRANSACTION_isAlive: {
			// Throws SecurityException when the token is missing or names another interface,
			// before any method runs.
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			boolean result = this.isAlive();
			// The marker must come before the result, since the proxy calls readException first.
			reply.writeNoException();

			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_getVersion: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			int result = this.getVersion();
			reply.writeNoException();

			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_getPackageName: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			String result = this.getPackageName2();
			reply.writeNoException();

			reply.writeString(result);
			return true;
		}
		case TRANSACTION_getServiceName: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			String result = this.getServiceName();
			reply.writeNoException();

			reply.writeString(result);
			return true;
		}
		case TRANSACTION_pauseService: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			this.pauseService();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_resumeService: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");
			this.resumeService();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_stopService: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			int _arg0 = 0;
			// Reads must follow the proxy's write order; here that is a single int.
			_arg0 = data.readInt();
			this.stopService(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_registerNotification: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			String _arg0 = null;
			_arg0 = data.readString();
			String _arg1 = null;
			_arg1 = data.readString();
			IADServiceNotification _arg2;
			// Turns the caller's binder into a callback. A null binder gives a null callback,
			// which registerNotification stores as it is.
			_arg2 = ADServiceNotificationStub.asInterface(data
					.readStrongBinder());

			this.registerNotification(_arg0, _arg1, _arg2);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterNotification: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			String _arg0 = null;
			_arg0 = data.readString();

			this.unregisterNotification(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_deletePackage: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			String packageName = null;
			packageName = data.readString();

			this.deletePackage(packageName);
			reply.writeNoException();
			return true;
		} 
		case TRANSACTION_installPackage: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADCoreService");

			String packageName = null;
			packageName = data.readString();

			this.installPackage(packageName);
			reply.writeNoException();
			return true;
		}			
		}
		// Codes outside the known set go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Codes run consecutively from FIRST_CALL_TRANSACTION, with isAlive at +0 and installPackage
	 * at +10, matching the offsets written out in ADCoreServiceProxy.
	 */
	static final int TRANSACTION_isAlive = (FIRST_CALL_TRANSACTION + 0);

	static final int TRANSACTION_getVersion = (FIRST_CALL_TRANSACTION + 1);

	static final int TRANSACTION_getPackageName = (FIRST_CALL_TRANSACTION + 2);

	static final int TRANSACTION_getServiceName = (FIRST_CALL_TRANSACTION + 3);

	static final int TRANSACTION_pauseService = (FIRST_CALL_TRANSACTION + 4);

	static final int TRANSACTION_resumeService = (FIRST_CALL_TRANSACTION + 5);

	static final int TRANSACTION_stopService = (FIRST_CALL_TRANSACTION + 6);

	static final int TRANSACTION_registerNotification = (FIRST_CALL_TRANSACTION + 7);

	static final int TRANSACTION_unregisterNotification = (FIRST_CALL_TRANSACTION + 8);

	static final int TRANSACTION_deletePackage = (FIRST_CALL_TRANSACTION + 9);

	static final int TRANSACTION_installPackage = (FIRST_CALL_TRANSACTION + 10);

}
