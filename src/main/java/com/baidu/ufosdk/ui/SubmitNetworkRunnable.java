/*
 * Background task started by SubmitFeedbackClickListener. It calls DeviceInfo.requestAppId with
 * the activity's application context and posts nothing back.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

final class SubmitNetworkRunnable implements Runnable {
	final SubmitFeedbackClickListener listener;
	
	SubmitNetworkRunnable(SubmitFeedbackClickListener submitListener) {
		listener = submitListener;
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void run() {
		DeviceInfo.requestAppId(this.listener.activity.getApplicationContext());
	}
	
}
