/*
 * Background task that fetches the messages for the activity's current msgId. It posts a non-empty
 * result to the activity's handler as message 5, with the string as obj.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

/**
 * 反馈内容加载线程
 */
final class FeedbackMessageRunnable implements Runnable {
	final FeedbackActivity activity;

	FeedbackMessageRunnable(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		String s = DeviceInfo.fetchMessages(activity.getApplicationContext(), activity.msgId);
		// Null or empty results send nothing, so the screen is left unchanged.
		if (s != null && s.length() != 0) {
			activity.handler.obtainMessage(5, s).sendToTarget();
		}
	}

}
