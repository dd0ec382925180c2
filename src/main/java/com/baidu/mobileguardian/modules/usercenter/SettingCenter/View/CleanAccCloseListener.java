/*
 * Closes the CleanAccSettingCenter activity when the attached view is clicked.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;

class CleanAccCloseListener implements View.OnClickListener {

	final CleanAccSettingCenter activity;

	CleanAccCloseListener(CleanAccSettingCenter activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// finish() runs on every click, whatever view was clicked.
		activity.finish();

	}

}
