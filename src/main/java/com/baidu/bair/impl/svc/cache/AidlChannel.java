/*
 * Declares the Binder calls a client makes on the channel service: reporting metrics, submitting
 * and querying a BpcRequest, registering a callback with app and runtime info, and cancelling by
 * id.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.IInterface;
import android.os.RemoteException;

import com.baidu.bair.impl.svc.AppSoftInfoParcelable;
import com.baidu.bair.impl.svc.RuntimeParcelable;

public interface AidlChannel extends IInterface {
    void reportMetrics(int index, long count, boolean resetOnRead, float avgValue, double maxValue,
            String reportString) throws RemoteException;

    String submitRequest(BpcRequest request) throws RemoteException;

    BpcRequest queryRequest(BpcRequest request) throws RemoteException;

    void registerCallback(String clientId, AidlChannelCallback callback, AppSoftInfoParcelable softwarePara,
            RuntimeParcelable dynamicPara) throws RemoteException;

    void cancelRequest(String requestId) throws RemoteException;
}
