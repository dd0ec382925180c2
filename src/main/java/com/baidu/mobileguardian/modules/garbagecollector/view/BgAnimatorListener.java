/*
 * Once the background animation ends, switches the host's background with changeBackground(false,
 * false) and then sends empty message 3 to the host's handler, so that step runs later from the
 * message queue. The start, cancel and repeat callbacks do nothing.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class BgAnimatorListener implements Animator.AnimatorListener {
    final GarbageMain main;

    BgAnimatorListener(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        main.changeBackground(false, false);
        main.mHandler.sendEmptyMessage(3);
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }
}
