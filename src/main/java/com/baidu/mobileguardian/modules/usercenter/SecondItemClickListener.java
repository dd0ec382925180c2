/*
 * Click handler for the message-center row: it first lets the fragment's msgCenterItem run its own
 * onClick, then records a statistics command.
 */
package com.baidu.mobileguardian.modules.usercenter;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

//消息中心
class SecondItemClickListener implements View.OnClickListener{
    
    final UserCenterFragment fragment;
    
    SecondItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        fragment.msgCenterItem.onClick(v);
        StatisticsReporter.reportCommand(4001, 1, "3", "2");
    }
}
