/*
 * Receiving side of the status callback. A subclass implements onStatusChanged and onStatusDetail,
 * and onTransact decodes incoming parcels into those calls. asInterface, which ADCoreServiceStub
 * also uses when it unpacks a registration, returns the object itself when the binder carries this
 * descriptor. Otherwise it wraps the binder in an ADServiceNotificationProxy.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

public abstract class ADServiceNotificationStub extends Binder implements
		IADServiceNotification {

	public ADServiceNotificationStub() {
		// Lets queryLocalInterface find this object, so in-process callers skip the proxy.
		attachInterface(this, "com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}

	public static IADServiceNotification asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		} else {
			IInterface iface = obj
					.queryLocalInterface("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");
			// A callback found locally is called directly, without parcels.
			if ((iface == null || !(iface instanceof IADServiceNotification))) {
				return new ADServiceNotificationProxy(obj);
			}
			return ((IADServiceNotification) iface);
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
		case INTERFACE_TRANSACTION:

			reply.writeString("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");

			return true;
		case TRANSACTION_onStatusChanged: {
			// Rejects parcels whose token is not this interface's descriptor.
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");

			int _arg0 = 0;
			_arg0 = data.readInt();

			this.onStatusChanged(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_onStatusDetail: {
			data.enforceInterface("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");

			int _arg0 = 0;
			_arg0 = data.readInt();

			String _arg1 = null;
			// Read after the int, matching the proxy's write order; a null written there comes
			// back as null.
			_arg1 = data.readString();

			this.onStatusDetail(_arg0, _arg1);
			reply.writeNoException();
			return true;
		}
		}
		// Unknown codes fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Must match the +0 and +1 offsets hard-coded in ADServiceNotificationProxy.
	 */
	static final int TRANSACTION_onStatusChanged = (FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onStatusDetail = (FIRST_CALL_TRANSACTION + 1);

}
