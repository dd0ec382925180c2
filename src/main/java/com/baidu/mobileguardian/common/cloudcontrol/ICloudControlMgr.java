/*
 * Binder interface for reading one cloud-control value by command id and key.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICloudControlMgr extends IInterface {
	
	public String getCloudControlByKey(int cmdId, String key) throws RemoteException;
	
}
