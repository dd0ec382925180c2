/*
 * BroadcastReceiver that forwards every Intent it receives to the hub subject at
 * RECEIVER_SUBJECT_ID_SMS_DATA_RECOVERY, which the hub keeps in brainDataSubject. Fetching the hub
 * here builds it if this is its first use in the process.
 */
package com.baidu.mobileguardian.common.receiverhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 基础数据改变的接受器
 */
public class BrainDataChangeReceiver extends BroadcastReceiver {
	private static final String TAG = "BrainDataChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {        
        // 接收到Intent，将其分发给监听者
        ReceiverSubject subject = ReceiverHub.getInstance(context).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_SMS_DATA_RECOVERY);        
        if (subject != null) {            
            subject.dispatch(context, intent);        
        } else {            
            LogUtils2.logInfo(TAG, "subject is null!");            
        }    
    }

}
