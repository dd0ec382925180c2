/*
 * Receives value maps from the ReportSender it is handed to in QualityManager.init and queues each
 * map as a kind 3 report. The spec keeps its -1 delay and period, so the report runs at once with
 * the default flags of 4094.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.userknrl.report2.CrashRecorder;

import java.util.HashMap;

class ParamCallback implements CrashRecorder {

    final QualityManager manager;

    ParamCallback(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void record(HashMap<Integer, String> obj) {
        TaskSpec spec = new TaskSpec();
        spec.supplier = new MapParamSupplier(this, obj);
        spec.kind = 3;
        manager.scheduler.schedule(spec);
    }
}
