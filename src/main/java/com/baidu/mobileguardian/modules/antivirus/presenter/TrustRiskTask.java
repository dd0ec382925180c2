package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;

/**
 * Background job that marks a single Risk as trusted or not through the engine's AVManager and,
 * when that succeeds, broadcasts the change within the app. It works like TrustPackageTask, but it
 * acts on a Risk object, sends no matter the risk type and uses the risk's packageKey as the
 * package name.
 */
final class TrustRiskTask implements Runnable {

    final boolean trusted;
    final Context context;
    final Risk risk;

    TrustRiskTask(Risk risk, Context context, boolean trusted) {
        this.risk = risk;
        this.context = context;
        this.trusted = trusted;
    }

    @Override
    public void run() {
        // Stamps the risk with the current time before handing it to AVManager, so the stored
        // trust record carries when the change was made; the passed Risk object itself is changed.
        risk.timestamp = System.currentTimeMillis();
        boolean trustResult = AVManager.getInstance(this.context).trustRisk(risk, trusted);
        LogUtils2.logDebug("IgnoreRisk", "trust risk " + risk.packageKey);
        // Nothing is broadcast or flagged when trustRisk returns false.
        if (trustResult) {
            final Intent intent = new Intent();
            intent.setAction("com.baidu.mobileguardian.action.AV_TRUST_CHANGE");
            intent.putExtra("istrust", trusted);
            // The extra keeps the pkgname key used by TrustPackageTask, so receivers handle both
            // tasks the same way.
            intent.putExtra("pkgname", risk.packageKey);
            BroadcastUtils.sendInternal(ApplicationUtils.getApplicationContext(), intent);
            if (!trusted) {
                // When trust is taken away, the one-key optimize module is told a new scan is
                // needed.
                OptimizePrefs.setNeedScan(context, true);
            }
        }
    }
}
