package com.baidu.bair.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of IBairPluginManager; asInterface gives callers in other processes a proxy.
 */
public abstract class BairPluginManagerStub extends Binder implements IBairPluginManager {

	public BairPluginManagerStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static IBairPluginManager asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		android.os.IInterface local = obj.queryLocalInterface(DESCRIPTOR);
		if (local instanceof IBairPluginManager) {
			return (IBairPluginManager) local;
		}
		return new Proxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case TRANSACTION_installPlugin:
			data.enforceInterface(DESCRIPTOR);
			int installed = installPlugin(data.readString());
			reply.writeNoException();
			reply.writeInt(installed);
			return true;
		case TRANSACTION_uninstallPlugin:
			data.enforceInterface(DESCRIPTOR);
			uninstallPlugin(data.readString());
			reply.writeNoException();
			return true;
		case TRANSACTION_startPlugin:
			data.enforceInterface(DESCRIPTOR);
			int started = startPlugin(data.readString());
			reply.writeNoException();
			reply.writeInt(started);
			return true;
		case TRANSACTION_stopPlugin:
			data.enforceInterface(DESCRIPTOR);
			stopPlugin(data.readString());
			reply.writeNoException();
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	private static class Proxy implements IBairPluginManager {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private int call(int code, String arg, boolean hasResult) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(arg);
				remote.transact(code, data, reply, 0);
				reply.readException();
				return hasResult ? reply.readInt() : 0;
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public int installPlugin(String path) throws RemoteException {
			return call(TRANSACTION_installPlugin, path, true);
		}

		@Override
		public void uninstallPlugin(String id) throws RemoteException {
			call(TRANSACTION_uninstallPlugin, id, false);
		}

		@Override
		public int startPlugin(String id) throws RemoteException {
			return call(TRANSACTION_startPlugin, id, true);
		}

		@Override
		public void stopPlugin(String id) throws RemoteException {
			call(TRANSACTION_stopPlugin, id, false);
		}
	}
}
