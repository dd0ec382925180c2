package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AVService 对外提供的扫描接口（跨进程）
 */
public interface ScanTaskManager2 extends IInterface {

    void startScan(int taskId, long segmentSize, boolean speedFirst, float flowRateControl,
            double scanTimePercent, String saveLogPath) throws RemoteException;

    void registerListener(int taskId, AVScanListener listener) throws RemoteException;

    void cancelScan() throws RemoteException;

    boolean addRiskListener(RiskChangeListener listener) throws RemoteException;

    boolean removeRiskListener(RiskChangeListener listener) throws RemoteException;
}
