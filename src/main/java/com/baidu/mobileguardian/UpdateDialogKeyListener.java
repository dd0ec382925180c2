/*
 * Key handler for the version-update dialog that records a released back key under command 4005 as
 * "5","5".
 */
package com.baidu.mobileguardian;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {

	final MainActivity activity;
	
	UpdateDialogKeyListener(MainActivity activity) {
		this.activity = activity;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			Log.d("alertupdate", "on cancle dlg by back pressed");
			// Clearing the flag keeps the cancel that follows from also being counted as an
			// outside touch.
			activity.closeUpdDlgByClickMargin = false;
			
			StatisticsReporter.reportCommand(4005, 1, "5", "5");			
		}
		// Runs for every key event, including the back-key press before its release and any other
		// key. The showing flag is cleared even if the dialog stays open.
		activity.mVerUpdDlgShowing = false;
		// Returning false leaves the event to the dialog, so the back key still cancels it.
		return false;
	}

}
