/*
 * Same sequence as RetryLoadRunnable, held by the activity directly: fetch a client id, send
 * message 4 if AppConfig.clientId is still empty or 1 if not, then send any non-null system info
 * string as message 0.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

final class StartupRunnable implements Runnable {
	final FeedbackViewPagerActivity activity;
	
	StartupRunnable(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		DeviceInfo.fetchClientId(this.activity.getApplicationContext());
		
		// This check reads AppConfig.clientId right after the fetch call returns, so the two steps
		// must stay in this order.
		if (AppConfig.clientId.length() == 0) {
			this.activity.handler.obtainMessage(4, null).sendToTarget();
		} else {
			this.activity.handler.obtainMessage(1, null).sendToTarget();
		}

		Context applicationContext = this.activity.getApplicationContext();
		String clientId = AppConfig.clientId;
		String sysInfoStr = DeviceInfo.getSystemInfo(applicationContext);
		if (sysInfoStr != null) {
			this.activity.handler.obtainMessage(0, sysInfoStr).sendToTarget();
		}
	}
}
