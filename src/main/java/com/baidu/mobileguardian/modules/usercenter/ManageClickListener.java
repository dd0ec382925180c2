/*
 * Click handler for the user center's manage row: it reports a statistics command and then opens
 * the feedback screen through FeedbackManager, using the owning fragment's activity as context.
 */
package com.baidu.mobileguardian.modules.usercenter;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.feedback.FeedbackManager;

class ManageClickListener implements View.OnClickListener {
    
    final UserCenterFragment fragment;
    
    ManageClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        StatisticsReporter.reportCommand(4001, 1, "3", "3");
        FeedbackManager.getInstance(fragment.getActivity()).openFeedback();
    }
}
