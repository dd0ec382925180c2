package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.IInterface;
import android.os.RemoteException;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

/**
 * 风险项变化的回调接口（跨进程）
 */
public interface RiskChangeListener extends IInterface {

    void onRiskChanged(Risk risk) throws RemoteException;
}
