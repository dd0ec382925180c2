/*
 * Click handler for the top settings row of the user center. Unlike the other row listeners it is
 * given the item directly, because UserCenterFragment keeps no field for that row. It runs the
 * item's own onClick, then reports a statistics command.
 */
package com.baidu.mobileguardian.modules.usercenter;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class TopItemClickListener implements View.OnClickListener {
    
    final UserCenterFragment fragment;

    final BdPreferenceItem item;
    
    TopItemClickListener(UserCenterFragment fragment, BdPreferenceItem item) {
        this.fragment = fragment;
        this.item = item;
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        item.onClick(v);
        StatisticsReporter.reportCommand(4001, 1, "3", "4");
    }

}
