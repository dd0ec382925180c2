/*
 * Confirm-button handler for the version-update dialog. It does the same bookkeeping as the close
 * button but reports "5","3", then starts the installer through the activity's mVerUpdate.
 */
package com.baidu.mobileguardian;

import android.app.Dialog;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class UpdateDialogConfirmListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;
	
	UpdateDialogConfirmListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View v) {
		activity.closeUpdDlgByClickMargin = false;
		dialog.dismiss();
		StatisticsReporter.reportCommand(4005, 1, "5", "3");

		activity.mVerUpdDlgShowing = false;
		// The installer starts only after the dialog is dismissed and the showing flag is cleared.
		activity.mVerUpdate.startInstaller();
	}
	
}
