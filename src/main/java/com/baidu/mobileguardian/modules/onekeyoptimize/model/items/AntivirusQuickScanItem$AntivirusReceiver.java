/*
 * Receives trust change broadcasts while the owner's antivirus card is shown. When the istrust
 * extra is true (it defaults to true when absent), the package name is posted as message 111 to
 * the owner's removalHandler. There it is matched against the owner's risk list and removed.
 * Registration and removal go through a weakly held activity and are skipped once it is gone or
 * finishing.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.lang.ref.WeakReference;

public class AntivirusQuickScanItem$AntivirusReceiver extends BroadcastReceiver {
	final AntivirusQuickScanItem owner;
	WeakReference<Activity> mActivity;

	public AntivirusQuickScanItem$AntivirusReceiver(AntivirusQuickScanItem owner, WeakReference activity) {
		this.owner = owner;
		mActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean istrust = intent.getBooleanExtra("istrust", true);
		String pkgnName = intent.getStringExtra("pkgname");
		LogUtils2.logDebug("AntivirusQuickScanItem", "AntivirusReceiver pkgnName=" + pkgnName);
		if(istrust) {
			Handler handler = owner.removalHandler;
			// A null package name is still posted; handleMessage then matches no risk, because
			// each key is compared with equals.
			handler.obtainMessage(111, pkgnName).sendToTarget();
		}
	}

	final void registerReceiver() {
		LogUtils2.logDebug("AntivirusQuickScanItem", "registerReceiver");
		IntentFilter intentFilter = new IntentFilter("com.baidu.mobileguardian.action.AV_TRUST_CHANGE");
		if (mActivity.get() != null && !mActivity.get().isFinishing()) {
			BroadcastUtils.registerInternal(mActivity.get(), this, intentFilter);
		}
	}

	public void unRegisterReceiver() {
		// The call is skipped when the activity is null or finishing, and an
		// IllegalArgumentException for an unregistered receiver is ignored.
		try {
			LogUtils2.logDebug("AntivirusQuickScanItem", "unRegisterReceiver");
			if (mActivity.get() != null && !mActivity.get().isFinishing()) {
				mActivity.get().unregisterReceiver(this);
			}
				
		} catch (IllegalArgumentException ie) {

		}
	}
}
