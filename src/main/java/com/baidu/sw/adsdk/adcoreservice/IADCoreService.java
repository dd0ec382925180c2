/*
 * Contract of the core service across binder. ADCoreServiceImpl implements it locally through
 * ADCoreServiceStub, and ADCoreServiceProxy forwards it remotely. Any method may throw
 * RemoteException when the call crosses processes.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IADCoreService extends IInterface
{
	
	boolean isAlive() throws RemoteException;

	int getVersion() throws RemoteException;

	String getPackageName2() throws RemoteException;

	String getServiceName() throws RemoteException;

	void pauseService() throws RemoteException;

	void resumeService() throws RemoteException;

	void stopService(int reason) throws RemoteException;

	/**
	 * Registrations are keyed by packageName; notification may be null.
	 */
	void registerNotification(String packageName, String pkLabel, IADServiceNotification notification) throws RemoteException;

	void unregisterNotification(String packageName) throws RemoteException;

	void deletePackage(String packageName) throws RemoteException;

	void installPackage(String packageName) throws RemoteException;
}
