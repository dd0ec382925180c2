/*
 * Key listener of the version-update dialog. On back-key release it clears the touch-outside flag
 * and reports a back-key cancel.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class VerUpdDlgKeyListener implements DialogInterface.OnKeyListener {
	final SettingCenterActivity activity;

	VerUpdDlgKeyListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the release of the back key counts, so one press sends one report.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {
			Log.d("manualupdate", "on cancle dlg by back pressed");
			// Must be cleared here so that the cancel which follows is not also reported as a
			// touch outside by VerUpdDlgCancelListener.
			this.activity.closeUpdDlgByClickMargin = false;
			StatisticsReporter
					.reportCommand(
							4006,
							1, "1", "5");
		}
		// Returning false leaves the key to the dialog's normal handling. This usually cancels the
		// dialog and so reaches the cancel listener.
		return false;
	}
}
