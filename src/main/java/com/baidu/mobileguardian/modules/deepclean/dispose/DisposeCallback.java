/*
 * Uninstall listener that DisposeThread hands to the package uninstaller; it keeps its owner and
 * ignores uninstall notifications.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;

class DisposeCallback extends UninstallPackageListenerBase {
    final DisposeThread owner;

    DisposeCallback(DisposeThread owner) {
        this.owner = owner;
    }

    @Override
    public void onPackageUninstalled(String packageName, boolean killProcess) {
    }
}
