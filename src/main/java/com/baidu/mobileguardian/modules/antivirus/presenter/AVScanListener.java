/*
 * Declares the scan callbacks that AVScanListenerStub dispatches from binder transactions. Each
 * method may throw RemoteException, and AbstractScanListener supplies empty defaults so that
 * subclasses such as ScanCallback override only what they need.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.IInterface;
import android.os.RemoteException;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

/**
 * 扫描过程的回调接口
 */
public interface AVScanListener extends IInterface {

    void onScanBegin() throws RemoteException;

    void onScanAborted(int i) throws RemoteException;

    void onScanStarted(int i, int j) throws RemoteException;

    void onCaptionChanged(String s, int i) throws RemoteException;

    void onScanFinished(List<Risk> result) throws RemoteException;

    void onResultShown() throws RemoteException;

    void onProgress(int current, int total) throws RemoteException;
}
