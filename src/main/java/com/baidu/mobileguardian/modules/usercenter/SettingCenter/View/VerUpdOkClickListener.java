/*
 * Handles the OK button of the version-update dialog. It dismisses the dialog, reports the choice,
 * starts the download and updates the button summary on SettingCenterActivity.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class VerUpdOkClickListener implements View.OnClickListener {

	final SettingCenterActivity activity;
	final Dialog dialog;

	VerUpdOkClickListener(SettingCenterActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// The flag is cleared so this close is not counted as a touch outside the dialog.
		this.activity.closeUpdDlgByClickMargin = false;
		LogUtils2.logDebug("manualupdate", "ver update dlg ok btn clicked");
		// dismiss() does not fire the cancel listener, so OnVerUpdDlgCancel is not called on this
		// path.
		this.dialog.dismiss();
		StatisticsReporter
				.reportCommand(
						4006,
						1, "1", "3");

		// The download is started only after the dialog is closed and the click is reported.
		this.activity.mVerUpdateInstance.startDownload();
		this.activity.setBtnSummary(2131558559, 2131231498);
	}
}
