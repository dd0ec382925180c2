/*
 * Handles the cancel button of the version-update dialog. It dismisses the dialog, reports the
 * cancel and tells SettingCenterActivity through OnVerUpdDlgCancel.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class VerUpdCancelClickListener implements View.OnClickListener {
	final SettingCenterActivity activity;
	final Dialog dialog;

	VerUpdCancelClickListener(SettingCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// Clearing this flag means the cancel is not counted as a touch outside the dialog.
		// VerUpdDlgCancelListener reports that case only when the flag is true.
		this.activity.closeUpdDlgByClickMargin = false;
		LogUtils2.logDebug("manualupdate", "ver update dlg cancel btn clicked");
		// dismiss() does not fire the dialog's cancel listener, so OnVerUpdDlgCancel is called
		// directly below.
		this.dialog.dismiss();
		StatisticsReporter
				.reportCommand(
						4006,
						1, "1", "2");

		this.activity.OnVerUpdDlgCancel();
	}
}
