/*
 * Delivers one wrapper to the notification manager from a pool thread: it gets the service binder
 * from MainProcessServiceClient, turns it into an INotificationMgr and calls enqueue on it.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

final class EnqueueTask implements Runnable {
    final NotificationWrapper wrapper;
    final boolean immediate;

    EnqueueTask(NotificationWrapper wrapper, boolean immediate) {
        this.wrapper = wrapper;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        INotificationMgr service = null;
        synchronized (this) {
            try {
                IBinder rawService = MainProcessServiceClient
                        .getInstance(ApplicationUtils.getApplicationContext()).getNotificationBinder(true);
                // Gives the local NotificationMgrImpl when the binder lives in this process, a
                // proxy otherwise, and null for a null binder.
                service = NotificationMgrStub.asInterface(rawService);
            } catch (Exception e) {
                // On any lookup failure service stays null and the wrapper is not delivered.
                LogUtils2.logErrorWithException("NotificationMgr",
                        "Binder service error! Try again later.", e);
            }
        }

        if (service != null) {
            try {
                service.enqueue(wrapper, immediate);
            } catch (RemoteException e) {
                // The notification is dropped.
            }
        }
    }
}
