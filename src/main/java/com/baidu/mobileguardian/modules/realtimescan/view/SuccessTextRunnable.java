/*
 * Sets the dialog's right button to the head risk's success text in a fixed colour resource. With
 * an empty list or a null head, nothing changes.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class SuccessTextRunnable implements Runnable {
    final RiskDialog owner;

    SuccessTextRunnable(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
    	if(owner.riskList.size() > 0 && owner.riskList.get(0) != null) {
    		owner.rightButton.setText(owner.riskList.get(0).successText);
    		owner.rightButton.setTextColor(owner.context.getResources().getColor(2131689570));
    	}
    }
}
