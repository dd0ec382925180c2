/*
 * Links one ball animator to the ball view at the same index in the controller's views array. It
 * makes the view visible when the animation starts and hides it with GONE when the animation is
 * cancelled. End and repeat do nothing, so a ball stays shown across its endless repeats.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;

class BallAnimatorListener implements Animator.AnimatorListener {
    final BallAnimationController controller;
    final int index;

    BallAnimatorListener(BallAnimationController controller, int index) {
        this.controller = controller;
        this.index = index;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        controller.views[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        controller.views[index].setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
