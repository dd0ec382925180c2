/*
 * Passes each ReportInfo from cloud control and the update manager on to the manager's
 * ReportSender, which init creates before registering this forwarder.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bair.impl.svc.userknrl.report2.ReportListener;

class ReportForwarder implements ReportListener {

    final QualityManager manager;

    ReportForwarder(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReport(ReportInfo info) {
        manager.transport.send(info);
    }
}
