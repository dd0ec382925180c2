/*
 * Its only action is to refresh the risk dialog's count text through updateCountText.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class ReloadRunnable implements Runnable {
    final RiskDialog owner;

    ReloadRunnable(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
    	owner.updateCountText();
    }
}
