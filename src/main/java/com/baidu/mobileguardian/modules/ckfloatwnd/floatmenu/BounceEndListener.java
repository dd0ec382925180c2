/*
 * Bridges the car bounce to the launch. It is attached to the upward half of the bounce, and when
 * that half ends it calls FloatPanelWindow.onBounceDone. Its other callbacks do nothing.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class BounceEndListener implements Animator.AnimatorListener {
    final FloatPanelWindow view;

    BounceEndListener(FloatPanelWindow v) {
        view = v;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.onBounceDone();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
