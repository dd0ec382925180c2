/*
 * Forwards each received Intent to the hub's notification-event subject, where listeners run
 * synchronously before onReceive returns; the hub is built on first use.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 通知事件接受器
 */
public class NotificationEventReceiver extends BroadcastReceiver {
	private static final String TAG = "NotificationEventReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// 接收到Intent，将其分发给监听者
		ReceiverSubject subject = ReceiverHub.getInstance(context).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NOTIFICATION_EVENT);
		// With no subject, the Intent is only logged and then dropped.
		if (subject != null) {
			subject.dispatch(context, intent);
		} else {
			LogUtils2.logInfo(TAG, "subject is null!");
		}
	}
}
