/*
 * Reports the click and opens the in-app agreement screen through an implicit action limited to
 * this app's package, passing contentType 1.
 */
package com.baidu.mobileguardian.modules.usercenter.about;

import android.content.Intent;
import android.view.View;

import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class PrivacyPolicyClickListener implements View.OnClickListener {
	final AboutActivity activity;

	PrivacyPolicyClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StatisticsReporter.reportCommand(4004, 1, "6", "3");
		
		Intent intent = new Intent("com.baidu.mobileguardian.UserAgreementProtocal");
		intent.setPackage(activity.getPackageName());
		// The user agreement listener sends the same action with 0, so this extra is what tells
		// the two apart.
		intent.putExtra("contentType", 1);

		activity.startActivity(intent);
	}
}
