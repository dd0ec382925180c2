/*
 * Listens on the second bob of the tip panel. When that bob ends, it posts an IntroEndTask on the
 * panel's handler with a 2000 ms delay, so the panel stays up two seconds after settling.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class IntroEndListener implements Animator.AnimatorListener {
    final FloatTipWindow menu;

    IntroEndListener(FloatTipWindow f) {
        menu = f;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator anim) {
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        menu.handler.postDelayed(new IntroEndTask(this),
                2000);
    }

    @Override
    public void onAnimationCancel(Animator anim) {
    }

    @Override
    public void onAnimationRepeat(Animator anim) {

    }
}
