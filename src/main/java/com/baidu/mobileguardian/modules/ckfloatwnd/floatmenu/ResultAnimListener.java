/*
 * Re-enables the accelerate icons when showScanResult's slide-in of the main panel ends. That
 * slide-in starts one second after a kill finishes and lasts 800 ms.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class ResultAnimListener implements Animator.AnimatorListener {

    final FloatRectMenu menu;
    ResultAnimListener(FloatRectMenu inst){
        menu = inst;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menu.setButtonsEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
