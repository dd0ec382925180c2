/*
 * Runs on its own thread when the user cancels. It stores a result whose risk flag comes from the
 * live count, clears the finished-scan flag, and only then asks the engine to cancel the scan.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;

class ResultReportTask implements Runnable {
    final AVPresenter presenter;

    ResultReportTask(AVPresenter presenter) {
        this.presenter = presenter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {

        final int count = presenter.getRiskCount();
        presenter.notifyScanUi(false, (count > 0), true);
        AvSettings.setFinishScan(presenter.context, false);
        presenter.scanEngine.cancelScan(0);

    }
}
