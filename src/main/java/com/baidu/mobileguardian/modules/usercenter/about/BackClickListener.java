/*
 * Handles the title bar's back button: reports the click, then flags the activity before
 * finishing, so onPause skips its report and onDestroy reports the button exit.
 */
package com.baidu.mobileguardian.modules.usercenter.about;

import android.view.View;

import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class BackClickListener implements View.OnClickListener {
	final AboutActivity activity;

	BackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StatisticsReporter.reportCommand(4004, 1, "5", "1");
		
		activity.mBackBtnClicked = true;
		activity.finish();
	}
}
