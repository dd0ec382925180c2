/*
 * Client-side binder proxy for the core service. Each method writes the interface token and its
 * arguments into a pooled Parcel and sends them under a fixed transaction code. It then reads the
 * reply. The codes, from FIRST_CALL_TRANSACTION + 0 to + 10, and the argument order must match
 * ADCoreServiceStub.onTransact exactly, or the remote side reads the wrong fields or rejects the
 * call. Every call is synchronous, with flags 0, and returns both parcels to the pool even when it
 * throws.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class ADCoreServiceProxy implements IADCoreService
{

	/**
	 * Binder of the remote service; every method goes through its transact.
	 */
	private IBinder remote;

	ADCoreServiceProxy(IBinder remote) {
		this.remote = remote;
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public boolean isAlive() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		boolean _result;
		try {
			// The stub's enforceInterface checks this token and rejects parcels meant for another
			// interface.
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			// Offset 0 is TRANSACTION_isAlive in the stub. transact blocks until the remote side
			// has run the method and filled the reply.
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 0, _data, _reply, 0);
			// Rethrows an exception the stub recorded in the reply. On success it consumes the
			// no-exception marker, so the result read next starts at the right position.
			_reply.readException();
			// Booleans travel as ints: the stub writes 1 or 0, and any nonzero value counts as
			// true.
			_result = 0 != _reply.readInt();
		} finally {
			// Recycled in finally, so a RemoteException from transact or readException still
			// returns both parcels to the pool.
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int getVersion() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			// Offset 1 pairs with TRANSACTION_getVersion; the int comes straight from the remote
			// getVersion.
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public String getPackageName2() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, _data, _reply, 0);
			_reply.readException();
			// A null written by the remote side comes back as null here.
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public String getServiceName() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 3, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void pauseService() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			// Carries only the token; the reply holds nothing but the exception marker.
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 4, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void resumeService() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 5, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void stopService(int reason) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			// reason is the only payload, and the stub reads it back with readInt before calling
			// stopService.
			_data.writeInt(reason);
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 6, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void registerNotification(String packageName, String pkLabel, IADServiceNotification notification) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			// Written in the order the stub reads them: package name, label, then the callback
			// binder.
			_data.writeString(packageName);
			_data.writeString(pkLabel);
			// A null callback is sent as a null binder, which the stub's asInterface turns back
			// into null.
			_data.writeStrongBinder((notification != null ? notification
					.asBinder() : null));
			// Offset 7 must stay aligned with TRANSACTION_registerNotification.
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 7, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void unregisterNotification(String packageName) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			_data.writeString(packageName);
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 8, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void deletePackage(String packageName) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			_data.writeString(packageName);
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 9, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void installPackage(String packageName) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.baidu.sw.adsdk.adcoreservice.IADCoreService");	
			_data.writeString(packageName);
			// Offset 10 is the highest code the stub handles; anything above it falls through to
			// Binder's default handling.
			remote.transact(IBinder.FIRST_CALL_TRANSACTION + 10, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
