/*
 * Looks up a package through the app manager and has the vulnerability scanner check that app's
 * APK path. It returns the scanner's result, or null when the name is null or no app record
 * exists.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.task;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.xsecurity.core.vuln.VulnScannerFactory;

public class VulnLookup {
    /**
     * Overwritten on every query, so it holds the most recently looked-up app.
     */
    private com.baidu.mobileguardian.common.appmanager.AppInfo2 appInfo;
    private Context context;

    public VulnLookup(Context context) {
        this.context = context.getApplicationContext();
        Class<Hack> hackClass = Hack.class;
    }

    public String queryVuln(String packageName) {
        String vuln = null;
        if (packageName != null) {
            appInfo = AppManager.getInstance(context).getApp(packageName);
            if (appInfo != null) {
                // Only reached for packages with an app record, so a null here comes from the
                // scanner itself.
                vuln = VulnScannerFactory.getScanner(context).scanApk(appInfo.getApkPath());
            }
        }
        return vuln;
    }
}
