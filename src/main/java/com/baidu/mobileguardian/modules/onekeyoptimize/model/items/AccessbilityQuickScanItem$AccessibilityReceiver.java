/*
 * Listens for the accessibility service connect broadcast on behalf of an
 * AccessbilityQuickScanItem. When the broadcast arrives, it marks super acceleration as enabled
 * and calls the owner's finishScan, which hides the card and unregisters this receiver.
 * Registration and removal go through a weakly held activity, so the receiver does not keep that
 * activity alive.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;

import java.lang.ref.WeakReference;

public class AccessbilityQuickScanItem$AccessibilityReceiver extends BroadcastReceiver {
	final AccessbilityQuickScanItem owner;
	WeakReference<Activity> mActivity;

	public AccessbilityQuickScanItem$AccessibilityReceiver(AccessbilityQuickScanItem owner, WeakReference activity) {
		this.owner = owner;
		mActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils2.logDebug("AccessbilityQuickScanItem", "AccessibilityReceiver");
		// The flag is stored before finishScan runs, so a later scan or onResume check sees the
		// feature as enabled.
		SuperAccPrefs.setSuperAccEnabled(owner.context, true);
		owner.finishScan();
	}

	final void registerReceiver() {
		LogUtils2.logDebug("AccessbilityQuickScanItem", "registerReceiver");
		IntentFilter intentFilter = new IntentFilter("action.acc.accessibility.service.connect");
		// Registration is skipped when the activity is collected or finishing, so in that case
		// this receiver never fires.
		if (mActivity.get() != null && !mActivity.get().isFinishing()) {
			BroadcastUtils.registerInternal(mActivity.get(), this, intentFilter);
		}
	}

	public void unRegisterReceiver() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException; it is
		// swallowed so repeated cleanup calls from the owner do no harm.
		try {
			LogUtils2.logDebug("AccessbilityQuickScanItem", "unRegisterReceiver");
			if (mActivity.get() != null) {
				mActivity.get().unregisterReceiver(this);
			}
		} catch (IllegalArgumentException ie) {

		}
	}
}
