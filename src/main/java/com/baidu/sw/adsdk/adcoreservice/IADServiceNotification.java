/*
 * Status callback passed in registerNotification; it receives status ids, optionally with a detail
 * string.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IADServiceNotification extends IInterface {

	void onStatusChanged(int statusId) throws RemoteException;

	void onStatusDetail(int statusId, String detail) throws RemoteException;

}
