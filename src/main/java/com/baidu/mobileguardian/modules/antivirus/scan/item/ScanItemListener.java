/*
 * Receives results from scan items; itemIndex is 0 for AppScanItem, 1 for SdCardScanItem and 2 for
 * VulnScanItem.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

public interface ScanItemListener {
    public void onRisksFound(List<Risk> risks, int itemIndex);

    public void onPathsPrepared(List<String> paths, int itemIndex);
}
