/*
 * Re-enables the menu's accelerate icons when the panel's slide-in after a too-fast or too-small
 * message ends. clearMessage attaches it to the translation animator, so it fires 800 ms after the
 * slide-in starts.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class ResetAnimListener implements Animator.AnimatorListener {

    final FloatRectMenu menu;
    ResetAnimListener(FloatRectMenu inst){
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
