/*
 * Resets the dialog's right button to the head risk's idle text, or to a fixed string resource
 * when no risk is queued. A fixed colour resource is applied in both cases.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class UpdateTextRunnable implements Runnable {
    final RiskDialog owner;

    UpdateTextRunnable(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        if(!owner.riskList.isEmpty())
        	owner.rightButton.setText(owner.riskList.get(0).idleText);
        else
        	owner.rightButton.setText(2131231379);
        owner.rightButton.setTextColor(owner.context.getResources().getColor(2131689571));
    }
}
