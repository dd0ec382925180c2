/*
 * Client-side proxy that turns each MainProcessServiceApi call into a synchronous Binder
 * transaction on the remote object and reads back one binder. Each call writes the interface
 * token, sends the matching transaction code from MainProcessServiceStub, rethrows any exception
 * the remote side reported, and then reads the returned binder.
 */
package com.baidu.mobileguardian.base.processshost;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;

class MainProcessServiceProxy implements MainProcessServiceApi {
	private IBinder remote;
	MainProcessServiceProxy(IBinder remote) {
		this.remote = remote;
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public IBinder getNotificationBinder() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		IBinder _result;
		try {
			_data.writeInterfaceToken(MainProcessServiceStub.DESCRIPTOR);
			// Flags 0 makes this a blocking two-way call. The token and code must match what
			// MainProcessServiceStub.onTransact reads; otherwise the stub rejects the token or
			// falls through to Binder's default handling.
			remote.transact(MainProcessServiceStub.TRANSACTION_getNotificationBinder, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readStrongBinder();
		} finally {
			// Both parcels are recycled even if transact or readException throws, which returns
			// them to the pool.
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public IBinder getCloudControlBinder() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		IBinder _result;
		try {
			_data.writeInterfaceToken(MainProcessServiceStub.DESCRIPTOR);
			remote.transact(MainProcessServiceStub.TRANSACTION_getCloudControlBinder, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readStrongBinder();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public IBinder getCommonBinder() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		IBinder _result;
		try {
			_data.writeInterfaceToken(MainProcessServiceStub.DESCRIPTOR);
			remote.transact(MainProcessServiceStub.TRANSACTION_getCommonBinder, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readStrongBinder();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

}
