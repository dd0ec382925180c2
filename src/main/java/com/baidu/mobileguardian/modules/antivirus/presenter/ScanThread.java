/*
 * Runs one scan off the UI thread. It stores a preliminary result from the saved untrusted-risk
 * flag, removes the configuration entries of one type, creates a new ScanCallback and calls the
 * engine's dispatch with the presenter's mode. Message 1 is sent before dispatch so the view
 * enters its scanning state first.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.configure.ConfigureType;

class ScanThread extends Thread {

    final AVPresenter presenter;

    ScanThread(AVPresenter presenter) {
        this.presenter = presenter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        final boolean existUntrustRisk = AvSettings.isExistUntrustRisk(presenter.context);
        presenter.notifyScanUi(false, existUntrustRisk, true);

        ConfigureManager.getInstance(presenter.context).removeAllOfType(
                ConfigureType.eType5);
        presenter.scanCallback = new ScanCallback(presenter);
        LogUtils2.logDebug("AVPresenter", "scan work is start");
        presenter.handler.sendEmptyMessage(1);
        presenter.scanResult = presenter.scanEngine.dispatch(presenter.scanMode, presenter.scanCallback);
        // A result of -1 is treated as a failed start and sends message 8. This is skipped after a
        // cancel because ResultReportTask stores the result itself.
        if (presenter.scanResult == -1
                && !presenter.cancelled) {
            presenter.handler.sendEmptyMessage(8);
            LogUtils2.logDebug("AVPresenter", "start fail");
        }


    }

}
