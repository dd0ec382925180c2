/*
 * Dismisses the dialog given to the constructor when the attached view is clicked. No other action
 * is taken.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.view.View;

import com.baidu.bairInject.Hack;

class DialogDismissClickListener implements View.OnClickListener {

	final SettingCenterActivity activity;
	final Dialog dialog;

	DialogDismissClickListener(SettingCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
