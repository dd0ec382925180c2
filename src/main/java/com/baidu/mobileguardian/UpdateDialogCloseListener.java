/*
 * Close-button handler for the version-update dialog: it clears the outside-touch flag, dismisses
 * the dialog, reports "5","2" under command 4005 and marks the dialog as no longer showing.
 */
package com.baidu.mobileguardian;

import android.app.Dialog;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class UpdateDialogCloseListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;
	
	UpdateDialogCloseListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View v) {
		activity.closeUpdDlgByClickMargin = false;
		// dismiss does not invoke the OnCancelListener, so no cancel statistic is added.
		dialog.dismiss();
		StatisticsReporter.reportCommand(4005, 1, "5", "2");

		activity.mVerUpdDlgShowing = false;
	}
	
}
