/*
 * Waits 700 ms on the thread that runs it, then posts message code 15 to the activity's handler,
 * the same code PageChangeListener sends when the second page is selected.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;

final class DelayedMessageRunnable implements Runnable {
	final FeedbackViewPagerActivity activity;
	
	DelayedMessageRunnable(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(700);
			this.activity.handler.obtainMessage(15, null).sendToTarget();
		}
		catch(InterruptedException e) {
			// If the sleep is interrupted, the message is never sent.
			e.printStackTrace();
		}
	}
}
