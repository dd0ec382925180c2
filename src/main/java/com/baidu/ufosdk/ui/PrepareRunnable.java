/*
 * Runs DeviceInfo.fetchClientId with the application context; the other runnables read
 * AppConfig.clientId right after this same call.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

final class PrepareRunnable implements Runnable {
	final FeedbackViewPagerActivity activity;
	
	PrepareRunnable(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		DeviceInfo.fetchClientId(this.activity.getApplicationContext());
	}
}
