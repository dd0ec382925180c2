/*
 * Receives process scan events: a start notice, each scanned item with the total, then the
 * completed list.
 */
package com.baidu.mobileguardian.engine.process;

import java.util.List;

public interface ProcessScanCallback {
    public void onScanStarted();

    public void onProcessScanned(ProcessItem item, int total);

    public void onScanCompleted(List<ProcessItem> list);
}
