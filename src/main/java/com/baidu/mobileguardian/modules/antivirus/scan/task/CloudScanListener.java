/*
 * Callbacks from CloudScanTask. onScanStart mirrors the engine's start, and onScanFinish delivers
 * the risks built from the engine's results.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.task;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

public interface CloudScanListener {
    public void onScanFinish(int what, List<Risk> risks, int total);

    public void onScanStart(int what);
}
