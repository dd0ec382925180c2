/*
 * Callbacks marking the start and end of scanning and clearing.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

public interface ClearScanCallback {

    void startScan();

    void finishClear();

    void finishScan();

    void startClear(double fromSize, int durationMs);
}
