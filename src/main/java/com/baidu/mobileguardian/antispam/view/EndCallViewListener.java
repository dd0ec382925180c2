/*
 * Runs when the system dialog watcher reports a closed dialog while the end-call overlay is up. It
 * dismisses the overlay through FloatUIManager and reports a statistics event keyed on the call
 * direction.
 */
package com.baidu.mobileguardian.antispam.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class EndCallViewListener implements SystemDialogListener {
    final FloatUIManager floatManager;
    final CallInfo endCallInfo;

    EndCallViewListener(FloatUIManager manager, CallInfo callInfo) {
        floatManager = manager;
        endCallInfo = callInfo;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onDialogClosed() {
        // Mode 2 makes onViewDismissed unregister and null the watcher. It then removes whichever
        // end-call overlay is shown and clears both fields.
        floatManager.onViewDismissed(2, floatManager.endCallView);
        if(endCallInfo.inOut){
            StatisticsReporter.reportCommand(7002 , 1, "2", "2");
        }else{
            StatisticsReporter.reportCommand(7002 , 1, "8", "2");
        }
    }

}
