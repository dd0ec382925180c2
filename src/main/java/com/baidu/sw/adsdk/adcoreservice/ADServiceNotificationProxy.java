/*
 * Client-side proxy for the status callback, used when the callback object is reached through a
 * binder. Each call writes the callback descriptor token and its arguments, then transacts
 * synchronously under the code ADServiceNotificationStub expects. It recycles both parcels
 * whatever the outcome.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class ADServiceNotificationProxy implements IADServiceNotification {

	private IBinder remote;

	ADServiceNotificationProxy(IBinder remote) {
		this.remote = remote;
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onStatusChanged(int statusId) throws RemoteException {
		Parcel _data   = Parcel.obtain();
		Parcel _reply  = Parcel.obtain();
		try {
			// The token must be the callback descriptor, not the core-service one, or the stub's
			// enforceInterface throws.
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");	

			_data.writeInt(statusId);

			// Offset 0 pairs with onStatusChanged on the stub side. Flags 0 makes the sender wait
			// until the callback returns.
			remote.transact(android.os.IBinder.FIRST_CALL_TRANSACTION + 0, _data, _reply, 0);
			_reply.readException();
		} 
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void onStatusDetail(int statusId, String detail)  throws RemoteException {
		Parcel _data  = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADServiceNotification");	

			_data.writeInt(statusId);
			// detail follows statusId, the order in which the stub reads them; a null detail is
			// allowed.
			_data.writeString(detail);
			remote.transact(android.os.IBinder.FIRST_CALL_TRANSACTION + 1, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
