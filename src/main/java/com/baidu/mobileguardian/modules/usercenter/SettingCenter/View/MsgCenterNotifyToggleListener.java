/*
 * Handles clicks on the message-center notification preference. It reports the item's checked
 * state and stores it under CommonCfg/EnableMsgCenterNotify in SharedPrefsManager.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class MsgCenterNotifyToggleListener implements PreferenceClickListener {
	final SettingCenterActivity activity;

	MsgCenterNotifyToggleListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onPreferenceClick(Object sender, View view) {
		// Views that are not a BdPreferenceItem are ignored, so nothing is reported or stored.
		if (view instanceof BdPreferenceItem) {
			BdPreferenceItem item = (BdPreferenceItem) view;
			StatisticsReporter.reportCommand(
					4002,
					2, "6", "6",
					"7",
					item.getChecked() ? "1" : "2");
			// The report is sent before the value is stored. Both calls read getChecked
			// separately.
			SharedPrefsManager.getInstance().putBoolean(
					this.activity,
					"CommonCfg",
					"EnableMsgCenterNotify",
					item.getChecked());
		}
	}
}
