/*
 * Moves a package-change event onto the UI thread and removes its package from the activity's risk
 * list. run casts the event to PackageEvent, so the event must be one.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;

class ChangeRiskListTask implements Runnable {
	final AntivirusQuickActivity activity;
	final AppEvent event;
	
	ChangeRiskListTask(AntivirusQuickActivity activity, AppEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.ChangeRiskList(((PackageEvent)event).pkgName);
	}
}
