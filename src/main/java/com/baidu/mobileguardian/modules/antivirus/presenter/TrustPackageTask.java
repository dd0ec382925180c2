/*
 * Background job that marks or unmarks a package's risk as trusted through ScanTaskManager, then,
 * for type 2 only and only on success, broadcasts the change inside the app. Un-trusting also
 * flags the one-key optimize module to scan again.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;

final class TrustPackageTask implements Runnable {

    final Context context;
    final String packageName;
    final boolean trusted;
    final int type;

    TrustPackageTask(Context context, String packageName, int type, boolean trusted) {
        this.context = context;
        this.packageName = packageName;
        this.type = type;
        this.trusted = trusted;
    }

    @Override
    public void run() {
        // The boolean from ScanTaskManager decides whether anything is broadcast; on false the
        // task just logs and ends.
        boolean trustResult = ScanTaskManager.getInstance(context).setRiskTrusted(packageName, type, trusted);
        LogUtils2.logDebug("IgnoreRisk", "trust risk " + packageName);
        // Only type 2 results are broadcast; other types change the stored trust state without
        // notifying anyone.
        if (trustResult && type == 2) {
            final Intent intent = new Intent();
            intent.setAction("com.baidu.mobileguardian.action.AV_TRUST_CHANGE");
            // Extras carry the new trust state and the package name, for receivers of the
            // trust-change action.
            intent.putExtra("istrust", trusted);
            intent.putExtra("pkgname", packageName);
            BroadcastUtils.sendInternal(ApplicationUtils.getApplicationContext(), intent);
            if (!trusted) {
                // Removing trust means the package counts as a risk again, so the optimize module
                // is told to rescan.
                OptimizePrefs.setNeedScan(context, true);
            }
        }
    }
}
