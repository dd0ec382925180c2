/*
 * Callbacks reporting a scan's lifecycle: start, pause, finish, per-package progress, the total
 * count, step changes and the resulting list of risks.
 */
package com.baidu.mobileguardian.engine.antivirus;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

public interface ScanListener {

    void onScanStarted();

    void onScanPaused();

    void onScanFinished();

    void onProgressUpdate(String pkgName, float progress);

    void onScanResult(List<Risk> risks);

    void onTotalCounted(int total);

    void onStepChanged(int step);
}
