package com.baidu.mobileguardian.base.processshost;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the main process service
 */
public interface MainProcessServiceApi extends IInterface {

	/**
	 * Got notification binder
	 * 
	 * @return Binder
	 * @throws RemoteException
	 */
	IBinder getNotificationBinder() throws RemoteException;

	/**
	 * Got cloud control binder
	 * 
	 * @return Binder
	 * @throws RemoteException
	 */
	IBinder getCloudControlBinder() throws RemoteException;

	/**
	 * Got common binder
	 * 
	 * @return Binder
	 * @throws RemoteException
	 */
	IBinder getCommonBinder() throws RemoteException;
}
