/*
 * Background task that only calls DeviceInfo.requestAppId with the hot page activity's application
 * context and posts no result back.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

final class HotInitRunnable implements Runnable {
	final FeedbackHotActivity activity;

	HotInitRunnable(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		DeviceInfo.requestAppId(activity.getApplicationContext());
	}
	
}
