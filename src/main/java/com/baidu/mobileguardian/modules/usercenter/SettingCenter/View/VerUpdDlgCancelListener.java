/*
 * Cancel listener of the version-update dialog. It reports a cancel by touch outside when the
 * activity's flag says so, and in every case calls OnVerUpdDlgCancel.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.content.DialogInterface;
import android.util.Log;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class VerUpdDlgCancelListener implements DialogInterface.OnCancelListener {
	final SettingCenterActivity activity;

	VerUpdDlgCancelListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Callers that clear the flag before a cancel keep this report from being sent.
		// VerUpdDlgKeyListener does this for the back key.
		if (this.activity.closeUpdDlgByClickMargin == true) {
			Log.d("manualupdate", "cancel by touch outside");
			StatisticsReporter
					.reportCommand(
							4006,
							1, "1", "4");
		}
		// Runs whether or not the report was sent.
		this.activity.OnVerUpdDlgCancel();
	}
}
