package com.baidu.bair.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 插件管理服务的接口 (PluginManagerService 的 binder)
 */
public interface IBairPluginManager extends IInterface {
	String DESCRIPTOR = "com.baidu.bair.aidl.IBairPluginManager";

	int TRANSACTION_installPlugin = android.os.IBinder.FIRST_CALL_TRANSACTION;
	int TRANSACTION_uninstallPlugin = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
	int TRANSACTION_startPlugin = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
	int TRANSACTION_stopPlugin = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;

	/** @param path 插件 apk 路径 */
	int installPlugin(String path) throws RemoteException;

	void uninstallPlugin(String id) throws RemoteException;

	int startPlugin(String id) throws RemoteException;

	void stopPlugin(String id) throws RemoteException;
}
