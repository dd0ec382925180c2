/*
 * Exposes scan control to other components by forwarding each call to the shared ScanTaskManager,
 * looked up through the owning service's application context on every call. registerListener
 * starts the task for taskId with the given listener. The risk-listener methods return the
 * manager's boolean result as it is.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;

/**
 * 用于向外部提供接口的binder
 */
class AVServiceBinder extends ScanTaskManagerStub {

    final AVService service;

    AVServiceBinder(AVService service) {
        this.service = service;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void startScan(int taskId, long segmentSize, boolean speedFirst, float flowRateControl, double scanTimePercent, String saveLogPath) {

    }

    @Override
    public void registerListener(int taskId, AVScanListener listener) {
        // Registering a listener is what starts the scan for this task.
        ScanTaskManager.getInstance(service.getApplicationContext()).startScan(taskId, listener);
    }

    @Override
    public void cancelScan() {
        ScanTaskManager.getInstance(service.getApplicationContext()).cancelTasks();
    }

    @Override
    public boolean addRiskListener(RiskChangeListener listener) {
        return ScanTaskManager.getInstance(service.getApplicationContext()).registerCallback(listener);
    }

    @Override
    public boolean removeRiskListener(RiskChangeListener listener) {
        return ScanTaskManager.getInstance(service.getApplicationContext()).unregisterCallback(listener);
    }

}
