/*
 * Background task for the hot page. It requests the app id, fetches hot content, posts any
 * non-null content to the activity's handler as message 0, and then calls loadPage.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

final class HotLoadRunnable implements Runnable {
	final FeedbackHotActivity activity;

	HotLoadRunnable(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		// Both calls block this thread, so the content fetch starts only after requestAppId
		// returns.
		DeviceInfo.requestAppId(activity.getApplicationContext());
		Context context = activity.getApplicationContext();
		String str = AppConfig.appId;
		String s = DeviceInfo.fetchHotContent(context);
		if (s != null) {
			activity.handler.obtainMessage(0, s).sendToTarget();
		}
		// Reached whether or not content came back.
		activity.loadPage();
	}
	
}
