package com.baidu.mobileguardian.modules.realtimescan.view;

import android.animation.Animator;
import android.os.Handler;

import com.baidu.bairInject.Hack;

class ScanDoneListener implements Animator.AnimatorListener {
    final RiskDialog owner;

    ScanDoneListener(RiskDialog wrapee) {
        owner = wrapee;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Drops the item that was just shown.
        if(!owner.riskList.isEmpty())
            owner.riskList.remove(0);
        // With none left, the dialog is dismissed and reset after 200 ms. Otherwise icon, content
        // and buttons fade out 40 ms apart and FadeOutListener shows the next one.
        if(owner.riskList.isEmpty()){
            new Handler().postDelayed(new DelayedResetRunnable(this), 200L);
        }else{
            owner.hideIcon(200);
            owner.hideContent(240);
            owner.animateFlipOut(280);
            owner.updateCountText();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
