/*
 * Background job that MsgBoxFragment.showCard starts on a new thread for each shown card; it
 * cancels the notification tied to that card position through NotificationHelper.cancel2, using
 * the application context.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import com.baidu.mobileguardian.common.notification.NotificationHelper;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

class NotificationRunnable implements Runnable {
    final MsgBoxFragment fragment;
    final int position;

    NotificationRunnable(MsgBoxFragment msgBoxFragment, int index) {
        this.fragment = msgBoxFragment;
        this.position = index;
    }

    @Override
    public void run() {
        // 通知ID为卡片下标加5
        NotificationHelper.cancel2(ApplicationUtils.getApplicationContext(),
                position + 5);
    }
}
