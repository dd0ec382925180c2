/*
 * Broadcast receiver that forwards every intent it receives to AppManager.handleBroadcast;
 * AppManager registers this one instance for both its storage and package filters.
 */
package com.baidu.mobileguardian.common.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;

class PackageChangeReceiver2 extends BroadcastReceiver {
	final AppManager appManager;

	PackageChangeReceiver2(AppManager appManager) {
		this.appManager = appManager;
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.appManager.handleBroadcast(context, intent);
	}

}
