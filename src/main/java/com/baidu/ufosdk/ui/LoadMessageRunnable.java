/*
 * Background task that loads the messages for the activity's msgId and hands a non-empty string to
 * the activity's handler as message 5. Null or empty results are dropped.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.service.DeviceInfo;

/**
 * 工单内容加载线程
 */
final class LoadMessageRunnable implements Runnable {
	final FeedbackActivity activity;

	LoadMessageRunnable(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void run() {
		String s = DeviceInfo.fetchMessages(activity.getApplicationContext(), activity.msgId);
		if (s != null && s.length() != 0) {
			activity.handler.obtainMessage(5, s).sendToTarget();
		}
	}
}
