/*
 * Receives package uninstall results and only logs them, with an extra line when result is false;
 * it changes no state.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import com.baidu.mobileguardian.common.app.PackageUninstallCallback;
import com.baidu.mobileguardian.common.utils.LogUtils2;

final class UninstallListener extends PackageUninstallCallback {

	@Override
	public void onPackageUninstalled(String packageName, boolean result) {
	    if(!result) {
	      LogUtils2.logDebug("AntivirusQuickActivity" ,"uninstallPackage pkgName is fail" + packageName);
	    }
	    
	    LogUtils2.logDebug("AntivirusQuickActivity" ,"UninstallPackageListener onResult pkgName is " + 
	    		packageName);
	}
}
