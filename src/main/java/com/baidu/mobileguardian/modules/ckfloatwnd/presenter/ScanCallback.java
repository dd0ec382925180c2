/*
 * Progress events from ScanResultListener for a FloatScanTask scan, carrying running totals.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

public interface ScanCallback {
    public void onScanStart();
    public void onItemFound(int currTotalSize, int currProcCount);
    public void onScanFinished(int currTotalSize, int currProcCount);
}
