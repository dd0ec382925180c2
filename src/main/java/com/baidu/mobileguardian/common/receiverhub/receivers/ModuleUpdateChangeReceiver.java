/*
 * Passes each received Intent, unchanged, to the hub subject with id
 * RECEIVER_SUBJECT_ID_MODULE_UPDATE; all work happens in its listeners, synchronously inside
 * onReceive.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class ModuleUpdateChangeReceiver extends BroadcastReceiver {
	private static final String TAG = "ModuleUpdateChangeReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// 接收到Intent，将其分发给监听者
		ReceiverSubject subject = ReceiverHub.getInstance(context).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_MODULE_UPDATE);
		if (subject != null) {
			subject.dispatch(context, intent);
		} else {
			LogUtils2.logInfo(TAG, "subject is null!");
		}
	}
}
