/*
 * Reports the click and starts the same in-app agreement action as the privacy listener, limited
 * to this package, but with contentType 0.
 */
package com.baidu.mobileguardian.modules.usercenter.about;

import android.content.Intent;
import android.view.View;

import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class UserAgreementClickListener implements View.OnClickListener {
	final AboutActivity activity;

	UserAgreementClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StatisticsReporter.reportCommand(4004, 1, "6", "2");
		
		Intent intent = new Intent("com.baidu.mobileguardian.UserAgreementProtocal");
		// setPackage keeps the implicit intent from resolving to other apps.
		intent.setPackage(activity.getPackageName());
		intent.putExtra("contentType", 0);

		activity.startActivity(intent);
	}
}
