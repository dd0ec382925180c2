/*
 * View contract the presenter and scan callbacks use to report a scan's start and its outcome.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

public interface ScanCallback {
    public void onScanStart(ScanEvent event);
    public void onScanSafe(ScanEvent event);
    public void onScanRisk(ScanEvent event);
}
