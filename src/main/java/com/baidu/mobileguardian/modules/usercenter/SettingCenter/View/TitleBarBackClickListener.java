/*
 * Handles the title-bar back button in SettingCenterActivity. It marks the click on the activity,
 * sends a statistics report and finishes the activity.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class TitleBarBackClickListener implements View.OnClickListener {
	final SettingCenterActivity activity;

	TitleBarBackClickListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		LogUtils2.logDebug("SETTING_CENTER_LOG:", "report title bar back pressed");
		// The flag is set before finish(), so it already holds when the activity starts finishing.
		this.activity.mBackBtnClicked = true;

		StatisticsReporter
		    .reportCommand(
		        4002,
		        1,
		        "5",
		        "1");
		// Finishing comes last, after the flag and the report are done.
		this.activity.finish();
	}
}
