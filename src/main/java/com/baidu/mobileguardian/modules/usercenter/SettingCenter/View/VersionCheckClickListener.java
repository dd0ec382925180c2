package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;

/**
 * Handles a click on the version-check preference. It reports the item's current summary, then
 * throttles repeated clicks to one every 5000 ms. An accepted click takes the first matching path:
 * install a ready pre-download, do nothing while the update instance is busy, show a toast when
 * there is no network, or otherwise start a manual update check.
 */
class VersionCheckClickListener implements PreferenceClickListener {
	final SettingCenterActivity activity;

	VersionCheckClickListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onPreferenceClick(Object sender, View view) {
		// The cast assumes the view is a BdPreferenceItem; any other view throws here.
		BdPreferenceItem intro = (BdPreferenceItem) view;
		// The report is sent on every click, including clicks that the throttle then ignores.
		StatisticsReporter.reportCommand(
				4002,
				2, "6", "4",
				"8",
				Integer.toString(activity.getSummaryReportId(intro
						.getSummaryStrResId())));
		long ct = System.currentTimeMillis();
		// Example: with a last accepted click at t, a click at t+3000 is ignored. A click at
		// t+5000 is accepted, because the difference is no longer below 5000.
		if (ct - this.activity.mLastVerUpdBtnClickTime < 5000L) {
			LogUtils2.logDebug("SETTING_CENTER_LOG:", "click too fast");
		} else {
			LogUtils2.logDebug("SETTING_CENTER_LOG:", "click speed normal. go on");
			// The timestamp changes only on an accepted click, so ignored clicks do not extend the
			// wait. It is set before the branches, so the busy and no-network paths also start a
			// new 5000 ms window.
			this.activity.mLastVerUpdBtnClickTime = ct;
			// A ready pre-download takes priority, so the installer starts without checking the
			// network or the instance state.
			if (VerUpdateUtil.isPreDownloadReady()) {
				LogUtils2.logDebug("SETTING_CENTER_LOG:",
						"on check ver update btn click install directly");
				this.activity.mVerUpdateInstance.startInstaller();
			} else if (!this.activity.mVerUpdateInstance
					.isIdle()) {
				LogUtils2.logDebug("SETTING_CENTER_LOG:",
						"on check ver update btn click return directly. ver upd instance is busy");
			} else {
				boolean hasNetWork = SystemUtils2
						.isNetworkConnected(this.activity);
				if (!hasNetWork) {
					LogUtils2.logDebug("SETTING_CENTER_LOG:",
							"manual check ver upd no net work");
					ToastUtils.showWideToast(this.activity,
							this.activity.getString(2131231502));
				}
				else{
	                // The trigger mode is stored on the activity and passed to the update instance
	                // before startCheck. The check therefore runs as a manual one.
	                this.activity.mTriggerMode = VerUpdateChecker.TRIGGER_MANUAL;
	                this.activity.mVerUpdateInstance.setTriggerMode(this.activity.mTriggerMode);
	                LogUtils2.logDebug("SETTING_CENTER_LOG:", "on check ver upd btn start check");
	                this.activity.mVerUpdateInstance.startCheck();
				}
			}
		}
	}
}
