/*
 * Cancel handler for the version-update dialog. It reports command 4005 with "5","4" only while
 * the activity's outside-touch flag is still set, and it always marks the dialog as no longer
 * showing.
 */
package com.baidu.mobileguardian;

import android.content.DialogInterface;
import android.util.Log;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {

	final MainActivity activity;
	
	UpdateDialogCancelListener(MainActivity activity) {
		this.activity = activity;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		Log.d("alertupdate", "on cancel listener");
        // The back-key listener clears this flag before the dialog cancels, so a back press is
        // reported there as "5","5" and not here.
        if (activity.closeUpdDlgByClickMargin) {
        	Log.d("alertupdate", "cancel by touch outside");
        	StatisticsReporter.reportCommand(4005, 1, "5", "4");
        }
        activity.mVerUpdDlgShowing = false;
	}
}
