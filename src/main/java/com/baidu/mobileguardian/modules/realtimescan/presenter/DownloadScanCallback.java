/*
 * Relays the scan of one downloaded file to the presenter's view and, when risks come back, arms
 * the presenter's RiskHandler for file listening. DownloadScanTask creates it, then the scan item
 * calls onPathsPrepared followed by onRisksFound. Both methods read the owning task's filePath and
 * its presenter's view and actionHandler. Every event built here carries eventType 3 and the file
 * path as raw data.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.scan.item.ScanItemListener;

import java.util.List;

//  download file start scan status tracking.
class DownloadScanCallback implements ScanItemListener {
    final DownloadScanTask task;

    DownloadScanCallback(DownloadScanTask task) {
        this.task = task;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onPathsPrepared(List<String> list, int fileCount) {
        LogUtils2.logDebug("RealTimeScanP", "dl start scan");
        ScanEvent event = new ScanEvent();
        event.setRawData(task.filePath);
        event.setEventType(3);
        task.owner.view.onScanStart(event);
    }

    // check scan result of this file.
    @Override
    public void onRisksFound(List<Risk> risks, int riskCount) {
        if (risks == null || risks.isEmpty()) { // found nothing.
            LogUtils2.logDebug("RealTimeScanP", String.format("risk dl %s scan safe", task.filePath));
            ScanEvent event = new ScanEvent();
            event.setRawData(task.filePath);
            event.setEventType(3);
            task.owner.view.onScanRisk(event);
        } else {
            LogUtils2.logDebug("RealTimeScanP",
                    String.format("risk dl danger %s raw. list first %s",
                            task.filePath, risks.get(0).apkPath));
            ScanEvent event = new ScanEvent();
            event.setRawData(task.filePath); // file path
            event.setEventType(3);
            // Action 1 makes a later handleAction call delete the path held in rawData, here the
            // downloaded file.
            event.setAction(1);
            // Only the first risk is attached; any further entries in the list are ignored.
            event.risk = risks.get(0);
            task.owner.view.onScanSafe(event);// means risk
            task.owner.actionHandler.setListener(RealTimeScanPresenter.getInstance());
            task.owner.actionHandler.startFileListen();
        }
    }
}
