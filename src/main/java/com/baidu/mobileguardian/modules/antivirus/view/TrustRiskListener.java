/*
 * Receives engine risk-change callbacks for AVTrustActivity and passes each one to runOnUiThread.
 * runOnUiThread runs TrustRefreshRunnable at once on the main thread, or queues it there from any
 * other thread. The changed risk itself is not used.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;

class TrustRiskListener extends AVCallback {
    final AVTrustActivity activity;

    TrustRiskListener(AVTrustActivity activity_) {
        activity = activity_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRiskChanged(Risk _risk) {
        // 更新列表
        activity.runOnUiThread(new TrustRefreshRunnable(this));
    }
}
