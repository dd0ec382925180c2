/*
 * Handles the two buttons on the floating view shown after a call ends. The close button dismisses
 * the view and reports statistics. The action button does what the view's type calls for (insert a
 * contact, record a user mark, or blacklist the number), reports statistics, then dismisses the
 * view. Every report uses command 7002, and the codes sent depend on the call's statFlag.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.View;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class EndCallClickListener implements View.OnClickListener {

    final EndCallView view;
    
    EndCallClickListener(EndCallView view) {
        this.view = view;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        // Clicks are told apart by identity against the view's own widgets. A click from any other
        // view does nothing.
        if (v == view.closeLayout) {
            
            FloatUIManager.getInstance(view.context).requestDestroyEndCall();
            
            // Type 4 sends one extra report on close, before the statFlag-dependent one.
            if (view.type == 4) {
                StatisticsReporter.
                    reportCommand(7002, 1, "14", "2");
            }

            if (view.callInfo.statFlag) {
                StatisticsReporter.reportCommand(
                        7002, 1, "2", "1");
            } else {
                StatisticsReporter.reportCommand(
                        7002, 1, "8", "1");
            }
            
        } else if (v == view.nextAction) {
            
            switch (view.type) {
                case 1:
                    
                    view.insertContact(view.callInfo.number);
                    if (view.callInfo.statFlag) {
                        StatisticsReporter.reportCommand(
                                7002, 1, "3", "1");
                    } else {
                        StatisticsReporter.reportCommand(
                                7002, 1, "9", "1");
                    }
                    
                    break;
                    
                case 2:
                    
                    // Type 2 stores the call as a user mark and raises the stored count for the
                    // call's label by one. For example, a labelCount of 5 is written back as 6.
                    UserMarkManager.getInstance(view.context).addItem(view.toCallRecord(view.callInfo));
                    AntiSpamDataHelper.getInstance(view.context).
                            updateCount(view.callInfo.number, view.callInfo.labelId, view.callInfo.labelCount+1);
                    Toast.makeText(view.context, view.context.getString(R.string.antispam_mark_guide), 
                            Toast.LENGTH_SHORT).show();
                    
                    if (view.callInfo.statFlag) {
                        StatisticsReporter.reportCommand(
                                7002, 1, "3", "2");
                    } else {
                        StatisticsReporter.reportCommand(
                                7002, 1, "9", "2");
                    }
                    
                    break;
                    
                // Types 3 and 4 share one path. It bumps the label count, adds the number to the
                // blacklist stamped with the current time, location text and label id, and
                // confirms with a toast.
                case 3:
                case 4:
                    
                    AntiSpamDataHelper.getInstance(view.context).
                            updateCount(view.callInfo.number, view.callInfo.labelId, view.callInfo.labelCount+1);
                    AntiSpamDataHelper.getInstance(view.context).addBlackNumber(view.callInfo.number, System.currentTimeMillis(), view.callInfo.locationAndCompany, view.callInfo.labelId);
                    Toast.makeText(view.context, view.context.getString(R.string.antispam_block_success), 
                            Toast.LENGTH_SHORT).show();
                    
                    if (view.callInfo.statFlag) {
                        StatisticsReporter.reportCommand(
                                7002, 1, "3", "3");
                    } else {
                        StatisticsReporter.reportCommand(
                                7002, 1, "9", "3");
                    }
                    
                    // Only type 4 adds this second report, after the statFlag one.
                    if (view.type == 4) {
                        StatisticsReporter.
                        reportCommand(7002, 1, "14", "1");
                    }
                    
                    break;
                    
                // Any other type sends no report and goes straight to dismissal.
                default:
                    break;
            }
            
            // This runs for every type, unknown ones included, so the action button always closes
            // the view.
            FloatUIManager.getInstance(view.context).requestDestroyEndCall();
            
        }
    }

}
