/*
 * Forwards engine risk changes to the presenter as message 7, but only while no scan is running.
 * During a scan these changes are dropped, and case 5 in handleMessage counts the risks when the
 * scan ends.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

class PresenterRiskListener extends AVCallback {

    final AVPresenter presenter;

    PresenterRiskListener(AVPresenter presenter) {
        this.presenter = presenter;
        Class<Hack> hackClass = Hack.class;
    }


    @Override
    public void onRiskChanged(Risk risk) {
        if (!presenter.scanning) {
            presenter.handler.sendEmptyMessage(7);
        }
    }


}
