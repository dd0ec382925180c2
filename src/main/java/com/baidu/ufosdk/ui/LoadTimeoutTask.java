/*
 * Runs on the Timer thread when a page load exceeds its timeout, sends message code 3 to the
 * activity's handler, and shuts the timer down.
 */
package com.baidu.ufosdk.ui;

import android.os.Message;

import com.baidu.bairInject.Hack;

import java.util.TimerTask;

final class LoadTimeoutTask extends TimerTask {
	
	final FeedbackWebViewClient webClient;
	
	LoadTimeoutTask(FeedbackWebViewClient client) {
		super();
		this.webClient = client;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		Message msgObj = new Message();
		msgObj.what = 3;
		// sendMessage hands the message to the handler's own thread, so the handler's work happens
		// there rather than on the Timer thread.
		this.webClient.activity.handler.sendMessage(msgObj);
		if(this.webClient.activity.loadTimer != null) {
			this.webClient.activity.loadTimer.cancel();
			this.webClient.activity.loadTimer.purge();
		}
	}
}
