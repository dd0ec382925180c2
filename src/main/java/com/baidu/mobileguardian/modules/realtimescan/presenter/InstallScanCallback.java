/*
 * Relays the scan of one newly installed package to the presenter's view and, when risks come
 * back, arms the presenter's RiskHandler for uninstall listening. InstallScanTask creates it, then
 * the scan item calls onPathsPrepared followed by onRisksFound. Both methods read the owning
 * task's packageName and its presenter's view and actionHandler. Every event built here carries
 * eventType 4.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.scan.item.ScanItemListener;

import java.util.List;

//  install apk start scan status tracking.
class InstallScanCallback implements ScanItemListener {
    final InstallScanTask task;

    InstallScanCallback(InstallScanTask task) {
        this.task = task;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onPathsPrepared(List<String> list, int apkCount) {
        LogUtils2.logDebug("RealTimeScanP", "install start scan");
        ScanEvent event = new ScanEvent();
        event.setRawData(task.packageName);
        event.setEventType(4);
        task.owner.view.onScanStart(event);
    }

    // check scan result of this package.
    @Override
    public void onRisksFound(List<Risk> risks, int riskCount) {
        if (risks == null || risks.isEmpty()) { // found nothing.
            LogUtils2.logDebug("RealTimeScanP", String.format("risk install %s scan safe", task.packageName));
            ScanEvent event = new ScanEvent();
            event.setRawData(task.packageName);
            event.setEventType(4);
            task.owner.view.onScanRisk(event);
        } else {
            LogUtils2.logDebug("RealTimeScanP",
                    String.format("risk install danger %s raw. list first %s",
                            task.packageName, risks.get(0).packageKey));
            ScanEvent event = new ScanEvent();
            // On a risk the raw data is the first risk's packageKey rather than the task's
            // packageName, because action 3 makes handleAction uninstall whatever rawData holds.
            event.setRawData(risks.get(0).packageKey); // package name
            event.setEventType(4);
            event.setAction(3);
            // Only the first risk is attached; further entries are ignored.
            event.risk = risks.get(0);
            task.owner.view.onScanSafe(event);
            task.owner.actionHandler.setListener(RealTimeScanPresenter.getInstance());
            task.owner.actionHandler.startUninstallListen();
        }
    }
}
