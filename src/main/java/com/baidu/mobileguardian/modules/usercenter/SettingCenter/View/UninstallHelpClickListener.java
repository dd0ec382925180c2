/*
 * Forwards a preference click to SettingCenterActivity.onUninstallHelpClick.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;

class UninstallHelpClickListener implements PreferenceClickListener {
	final SettingCenterActivity activity;

	UninstallHelpClickListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onPreferenceClick(Object sender, View view) {
		// The sender and the view are not used, so every click leads to the same call.
		this.activity.onUninstallHelpClick();
	}
}
