/*
 * Ends the one-time animated switch from message to panel after the first scan result, and unlocks
 * the accelerate icons that openMenu disabled on the first open.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class ScanAnimEndListener implements Animator.AnimatorListener {

    final FloatRectMenu menu;

    ScanAnimEndListener(FloatRectMenu inst){
        menu = inst;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With scanDone set and scanRunning cleared, later updateCount calls set panel visibility
        // directly instead of animating again.
        menu.scanDone = true;
        menu.scanRunning = false;
        menu.setButtonsEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
