/*
 * Dismisses the risk dialog and then resets its view state with no delay, in that order.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class ResetViewRunnable implements Runnable {
    final RiskDialog owner;

    ResetViewRunnable(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
    	owner.dismiss();
        owner.resetViewState(0);       
    }
}
