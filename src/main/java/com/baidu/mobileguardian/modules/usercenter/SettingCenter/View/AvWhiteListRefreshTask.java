/*
 * Runs on the UI thread after the antivirus risk callback fires. It refreshes the summary of the
 * trusted-app preference item in the owning SafeScanSettingCenter.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;

class AvWhiteListRefreshTask implements Runnable {
    final SafeScanRiskListener owner;

    AvWhiteListRefreshTask(SafeScanRiskListener paramSafeScanRiskListener) {
        this.owner = paramSafeScanRiskListener;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        LogUtils2.logDebug("SafeScanSettingCenter", "on av white list item count change");
        // The lookup goes through owner.center. If the layout has no trusted_app_item,
        // findViewById returns null and no refresh happens.
        BdPreferenceItem avWhiteListBtn = (BdPreferenceItem) this.owner.center
                .findViewById(R.id.trusted_app_item);
        if (avWhiteListBtn != null) {
            this.owner.center.setAVTrustAppSummary(avWhiteListBtn);
        }
    }
}
