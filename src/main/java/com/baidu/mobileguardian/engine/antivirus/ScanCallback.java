/*
 * Extends IInterface so each detected Risk can be delivered through Android's binder interface
 * pattern.
 */
package com.baidu.mobileguardian.engine.antivirus;

import android.os.IInterface;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

public interface ScanCallback extends IInterface {
    void onRiskDetected(Risk risk);
}
