/*
 * Task run by LoadFeedbackClickListener's executor. It fetches the messages for the activity's
 * msgId and posts a non-empty result to the activity's handler as message 5.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

final class LoadFeedbackRunnable implements Runnable {
	final LoadFeedbackClickListener listener;

	LoadFeedbackRunnable(LoadFeedbackClickListener loadListener) {
		listener = loadListener;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		// Exceptions from the fetch or the post are swallowed, so a failure sends no message and
		// the loading layout stays visible.
		try {
			String s = DeviceInfo.fetchMessages(listener.activity.getApplicationContext(), listener.activity.msgId);
			if (s != null && s.length() != 0) {
				listener.activity.handler.obtainMessage(5, s).sendToTarget();
			}
		} catch (Exception e) {
		}
	}
}
