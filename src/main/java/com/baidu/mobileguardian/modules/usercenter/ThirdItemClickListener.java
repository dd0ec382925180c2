/*
 * Click handler for the cleanItem row of the user center: it forwards the click to that
 * BdPreferenceItem's own onClick, then reports a statistics command, like the other row listeners.
 */
package com.baidu.mobileguardian.modules.usercenter;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class ThirdItemClickListener implements View.OnClickListener{
    
    final UserCenterFragment fragment;
    
    ThirdItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        fragment.cleanItem.onClick(v);
        StatisticsReporter.reportCommand(4001, 1, "3", "1");
    }
}
