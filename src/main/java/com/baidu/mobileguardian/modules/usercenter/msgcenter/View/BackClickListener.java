/*
 * Back-button click handler for MsgCenterActivity: it sets the activity's mBackBtnClicked flag,
 * reports a statistics command through StatisticsReporter, then finishes the activity.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.view.View;

import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class BackClickListener implements View.OnClickListener {
    final MsgCenterActivity activity;

    BackClickListener(MsgCenterActivity msgCenterActivity) {
        this.activity = msgCenterActivity;
    }

    @Override
    public void onClick(View arg0) {
        activity.mBackBtnClicked = true;
        StatisticsReporter.reportCommand(
                4003,
                1,
                "5", "1");
        activity.finish();
    }
}
