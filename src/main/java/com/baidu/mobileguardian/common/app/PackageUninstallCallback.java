package com.baidu.mobileguardian.common.app;

import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;

/**
 * 卸载结果回调: onPackageUninstalled(String, boolean), 同 UninstallPackageListenerBase.
 */
public abstract class PackageUninstallCallback extends UninstallPackageListenerBase {
}
