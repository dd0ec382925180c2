/*
 * Handles clicks on the full caller panel. A click on its close button asks the singleton
 * FloatUIManager to remove the panel and reports a statistics event keyed on call direction.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class InorOutPhoneClickListener implements View.OnClickListener {

    final InorOutPhoneView inOutView;

    public InorOutPhoneClickListener(InorOutPhoneView view) {
        inOutView = view;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, so only the panel's own closeButton triggers dismissal; clicks on
        // any other view do nothing. inOut true reports "2" and false reports "4".
        if (v == inOutView.closeButton) {
            FloatUIManager.getInstance(inOutView.context).requestDestroyInOutPhone();
            if(inOutView.callInfo.inOut){
                StatisticsReporter.reportCommand(7001 , 1, "2", "1");
            }else{
                StatisticsReporter.reportCommand(7001 , 1, "4", "1");
            }
        }
    }

}
