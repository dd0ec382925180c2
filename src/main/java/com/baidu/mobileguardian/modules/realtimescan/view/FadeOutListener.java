/*
 * When its animation ends, brings in the next risk by running three dialog steps 40 ms apart:
 * slide at 200 ms, content at 240 ms and view reset at 280 ms.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class FadeOutListener implements Animator.AnimatorListener {
    final RiskDialog owner;

    FadeOutListener(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.slideToNextRisk(200);
        owner.showRiskContent(240);
        owner.resetViewState(280);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
    
}
