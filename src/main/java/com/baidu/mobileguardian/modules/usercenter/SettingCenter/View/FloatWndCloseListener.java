/*
 * Finishes the FloatWndSetting activity when the attached view is clicked.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;

class FloatWndCloseListener implements View.OnClickListener {
	final FloatWndSetting setting;

	FloatWndCloseListener(FloatWndSetting setting) {
		this.setting = setting;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// finish() runs on every click, whatever view was clicked.
		this.setting.finish();
	}
}
