/*
 * Fetches the device's system info string and, when it is not null, posts it to the activity's
 * handler as message code 0 with the string as obj; nothing is sent for a null result.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

final class ReplyLoadRunnable implements Runnable {
	final FeedbackViewPagerActivity activity;
	
	ReplyLoadRunnable(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		Context applicationContext = this.activity.getApplicationContext();
		String clientId = AppConfig.clientId;
		String sysInfoStr = DeviceInfo.getSystemInfo(applicationContext);
		if (sysInfoStr != null) {
			this.activity.handler.obtainMessage(0, sysInfoStr).sendToTarget();
		}
	}
}
