package com.baidu.mobileguardian.modules.deepclean.trash;

import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;

/**
 * The listener to observe uninstallation of an application
 * now it is not implemented
 *
 * 监听应用卸载,现在还没实现
 */
class AppInfoListener extends UninstallPackageListenerBase {
    /**
     * Keeps the item it was created for.
     */
    final AppTrashItem owner;

    AppInfoListener(AppTrashItem owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPackageUninstalled(String pkgName, boolean success) {
    }
}
