/*
 * Recomputes the risk state whenever the manager client reports a risk change, and stores it as
 * the scan result through the scan policy. It reads the context from its holder each time it is
 * notified, not at construction.
 */
package com.baidu.mobileguardian.modules.antivirus.reporting;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;

class RiskAlertCallback extends AVCallback {

    /**
     * The holder creates this callback in a field initializer, before its own constructor assigns
     * context, so context must only be read inside callbacks.
     */
    final ScanCallbackHolder owner;

    RiskAlertCallback(ScanCallbackHolder holder) {
        super();
        this.owner = holder;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRiskChanged(Risk risk) {
        // The changed risk itself is ignored; the total is recounted with fixed arguments, and any
        // count above zero is stored as risks found.
        int riskCount = AVManagerClient.getInstance(owner.context).countRisks(248, 15);
        AVScanPolicy.setScanResult(owner.context, AvSettings.isFinishScan(owner.context),
                riskCount > 0, true);
    }
}
