/*
 * Fetches a client id, reports the outcome to the activity's handler as message 4 when
 * AppConfig.clientId is still empty or 1 otherwise, and then sends the system info string as
 * message 0.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

final class RetryLoadRunnable implements Runnable {
	final RetryClickListener retryOwner;
	
	RetryLoadRunnable(RetryClickListener listener) {
		super();
		this.retryOwner = listener;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		DeviceInfo.fetchClientId(this.retryOwner.activity.getApplicationContext());
		// This check reads AppConfig.clientId right after the fetch call returns, so the two steps
		// must stay in this order.
		if(AppConfig.clientId.length() == 0) {
			this.retryOwner.activity.handler.obtainMessage(4, null).sendToTarget();
		}
		else {
			this.retryOwner.activity.handler.obtainMessage(1, null).sendToTarget();
		}

		// The system info step runs even after a failed fetch, so message 0 can follow message 4.
		Context applicationContext = this.retryOwner.activity.getApplicationContext();
		String clientId = AppConfig.clientId;
		String sysInfoStr = DeviceInfo.getSystemInfo(applicationContext);
		if(sysInfoStr != null) {
			this.retryOwner.activity.handler.obtainMessage(0, sysInfoStr).sendToTarget();
		}
	}
}
