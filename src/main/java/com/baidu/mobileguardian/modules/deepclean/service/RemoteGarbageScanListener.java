/*
 * The callback contract a scan client implements to receive progress, single trash items,
 * per-category trash lists and completion; each method may throw RemoteException when the call
 * crosses Binder.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.List;

public interface RemoteGarbageScanListener extends IInterface{

    void onProgress(int scannerKey, String wording, double progress) throws RemoteException;

    void onScanFinished() throws RemoteException;

    void onTrashFound(BaseTrashData trashInfo) throws RemoteException;

    void onTrashItemsFound(int scannerKey, int category, List<BaseTrashData> items) throws RemoteException;

}
