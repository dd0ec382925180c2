/*
 * Binder interface with one call that hands a notification wrapper to the manager.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.IInterface;
import android.os.RemoteException;

public interface INotificationMgr extends IInterface {
    void enqueue(NotificationWrapper wrapper, boolean immediate) throws RemoteException;
}
