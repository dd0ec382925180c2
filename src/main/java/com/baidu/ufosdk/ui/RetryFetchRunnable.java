/*
 * Same work as ReplyLoadRunnable, reached through the retry listener: reads the system info string
 * and, if it is not null, sends it to the activity's handler as message code 0.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

final class RetryFetchRunnable implements Runnable {
	/**
	 * Held only to reach the activity and its handler.
	 */
	final RetryClickListener retryOwner;
	
	RetryFetchRunnable(RetryClickListener listener) {
		super();
		this.retryOwner = listener;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		Context applicationContext = this.retryOwner.activity.getApplicationContext();
		String clientId = AppConfig.clientId;
		String sysInfoStr = DeviceInfo.getSystemInfo(applicationContext);
		if (sysInfoStr != null) {
			this.retryOwner.activity.handler.obtainMessage(0, sysInfoStr).sendToTarget();
		}
	}
}
