/*
 * Declares the calls the service makes back into a registered client over Binder: metric reports
 * and request delivery.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.IInterface;
import android.os.RemoteException;

public interface AidlChannelCallback extends IInterface {
    void reportMetrics(int index, long count, boolean resetOnRead, float avgValue, double maxValue,
            String reportString) throws RemoteException;

    void deliverRequest(BpcRequest request) throws RemoteException;
}
