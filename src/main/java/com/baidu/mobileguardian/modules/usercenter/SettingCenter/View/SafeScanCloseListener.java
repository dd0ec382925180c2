/*
 * Finishes the SafeScanSettingCenter activity when the attached view is clicked.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;

class SafeScanCloseListener implements View.OnClickListener {

	final SafeScanSettingCenter activity;

	SafeScanCloseListener(SafeScanSettingCenter activity) {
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
