/*
 * Shows the about screen and reports usage statistics under command 4004 across its lifecycle.
 * onCreate stamps the start time and wires click listeners. These listeners open the privacy
 * policy or user agreement, copy a string to the clipboard, or close the screen. The first window
 * focus reports the elapsed milliseconds. The back-button listener and onBackPressed set flags
 * that onPause and onDestroy read to report how the screen was left.
 */
package com.baidu.mobileguardian.modules.usercenter.about;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AboutActivity extends BdBaseActivity {

	/**
	 * Wall-clock time taken at the very start of onCreate; the first focus report subtracts it,
	 * e.g. 1000 then 1350 gives "350".
	 */
	private long mTimeOnCreate = 0;
	/**
	 * Package-private so BackClickListener can set it before finishing.
	 */
	boolean mBackBtnClicked = false;
	private boolean mBackPressed = false;

	/**
	 * Guards the start-time report so it fires on the first focus gain only.
	 */
	boolean bStartReported = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Stamped before super.onCreate, so the measured startup includes base-class setup and
		// layout inflation.
		mTimeOnCreate = System.currentTimeMillis();
		StatisticsReporter.reportCommand(4004, 1, "1", "1");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mg_user_information_center_about);

		InitViews();
	}

	@Override
	public void onDestroy() {

		if (this.mBackBtnClicked) {
			StatisticsReporter.reportCommand(4004, 1, "3", "1");
		} else {
			if (this.mBackPressed) {
				StatisticsReporter.reportCommand(4004, 1, "3",
						"2");
			} else {
				StatisticsReporter.reportCommand(4004, 1, "3",
						"3");
			}

		}

		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();

		StatisticsReporter
				.reportCommand(4004, 1, "4", "1");
	}

	@Override
	public void onPause() {
		super.onPause();

		// Skipped on either back path, since those already report their own exit code.
		if (!this.mBackBtnClicked && !this.mBackPressed) {
			StatisticsReporter.reportCommand(4004, 1,
					"5", "3");
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mBackPressed = true;
		StatisticsReporter.reportCommand(4004, 1, "5", "2");
	}

	private void InitViews() {
		TextView tvPrivacyPolicy = (TextView) findViewById(R.id.about_protocol_text);
		if (tvPrivacyPolicy != null) {
			tvPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(
					this));
		}

		TextView tvUserAgreement = (TextView) findViewById(R.id.about_protocol_user);
		if (tvUserAgreement != null) {
			tvUserAgreement
					.setOnClickListener(new UserAgreementClickListener(this));
		}

		TextView tvQQGroup = (TextView) findViewById(R.id.about_qq);
		if (tvQQGroup != null) {
			tvQQGroup.setOnClickListener(new CopyClickListener(this));

		}

		BdTitleBar titleBar = (BdTitleBar) findViewById(R.id.about_title_bar);
		if (titleBar != null) {
			titleBar.setBackBtnClickListener(new BackClickListener(this));
		}

		TextView tvVersion = (TextView) findViewById(R.id.tv_version_name);
		if (tvVersion != null) {
			PackageInfo pi = PackageUtils2.getPackageInfo(this,
					getPackageName());
			if (pi != null) {
				tvVersion.setText(pi.versionName);
			}
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (!this.bStartReported && hasFocus) {
			StatisticsReporter.reportCommand(4004, 1, "2",
					Long.toString(System.currentTimeMillis() - mTimeOnCreate));
			this.bStartReported = true;
		}
	}

}
