/*
 * Antivirus callback that responds to each risk change by running an AvWhiteListRefreshTask on the
 * UI thread of the owning SafeScanSettingCenter.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;

class SafeScanRiskListener extends AVCallback {
    final SafeScanSettingCenter center;

    SafeScanRiskListener(SafeScanSettingCenter center) {
        this.center = center;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRiskChanged(Risk risk) {
        // The risk argument is not used. runOnUiThread runs the task at once when already on the
        // UI thread and otherwise posts it.
        this.center.runOnUiThread(new AvWhiteListRefreshTask(this));
    }

}
