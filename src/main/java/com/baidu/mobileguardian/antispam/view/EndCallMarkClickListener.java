/*
 * Handles clicks on the floating mark view shown after a call. Closing just dismisses it. The
 * add-contact button first clears the number's user mark, then dismisses it. Both paths report
 * command 7002 with codes chosen by the call's statFlag.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class EndCallMarkClickListener implements View.OnClickListener {

    final EndCallMarkView view;
    
    EndCallMarkClickListener(EndCallMarkView view) {
        this.view = view;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        // Buttons are matched by reference, and clicks from other views are ignored.
        if (v == view.closeLayout) {
            
            FloatUIManager.getInstance(view.context).requestDestroyEndCallMark(true);
            
            if (view.callInfo.statFlag) {
                StatisticsReporter.reportCommand(
                        7002, 1, "2", "1");
            } else {
                StatisticsReporter.reportCommand(
                        7002, 1, "8", "1");
            }
            
        } else if (v == view.addContactButton) {
            
            // The user mark stored under this number is removed before the view is torn down.
            UserMarkManager.getInstance(view.context).clearItemByKey(view.callInfo.number);
            
            FloatUIManager.getInstance(view.context).requestDestroyEndCallMark(true);
            
            if (view.callInfo.statFlag) {
                StatisticsReporter.reportCommand(
                        7002, 1, "5", "1");
            } else {
                StatisticsReporter.reportCommand(
                        7002, 1, "11", "1");
            }
            
        }
    }

}
