/*
 * Handles a dialog button click. It calls DeviceAdminAddActivity.cancelAdmin with the application
 * context and then dismisses the dialog passed to the constructor.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.DeviceAdminAddActivity;

class CancelAdminClickListener implements View.OnClickListener {

	final SettingCenterActivity activity;
	final Dialog dialog;

	CancelAdminClickListener(SettingCenterActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// Uses the application context rather than the activity.
		Context context = ApplicationUtils.getApplicationContext();
		DeviceAdminAddActivity.cancelAdmin(context);

		// This line runs only if cancelAdmin returns normally; if that call throws, the dialog
		// stays open.
		dialog.dismiss();
	}
}
