/*
 * Receives results of uninstalls that RiskActions starts through PackageUninstaller and only logs
 * failures with the package name; a successful result causes no action here.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.LogUtils2;

final class UninstallCallback extends UninstallPackageListenerBase {
    UninstallCallback() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPackageUninstalled(String packageName, boolean success) {
        if (!success) {
            LogUtils2.logDebug("HandleRisk", "uninstallPackage pkgName is fail" + packageName);
        }
    }
}
