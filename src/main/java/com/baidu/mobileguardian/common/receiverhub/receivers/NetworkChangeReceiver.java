/*
 * Forwards each received Intent to the hub's network subject after logging it at debug level;
 * listeners run synchronously before onReceive returns.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 监听网络变化
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	private static final String TAG = "NetworkChangeReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils2.logDebug(TAG,"intent received: "+intent);
		ReceiverSubject subject = ReceiverHub.getInstance(context).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NETWORK);
		if (subject != null) {
			subject.dispatch(context, intent);
		} else {
			LogUtils2.logInfo(TAG, "subject is null!");
		}
	}
}
