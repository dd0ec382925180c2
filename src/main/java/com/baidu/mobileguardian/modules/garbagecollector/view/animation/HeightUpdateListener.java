/*
 * Sets the view's layout height to each frame's integer value and hands the params back with
 * setLayoutParams, which requests a new layout so that the size change shows.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final AnimationFactory factory;

    HeightUpdateListener(AnimationFactory factory, View view) {
        this.factory = factory;
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // The cast to Integer fits the ofInt animator built by AnimationFactory.animateHeight.
        layoutParams.height = ((Integer)animator.getAnimatedValue()).intValue();
        this.view.setLayoutParams(layoutParams);
    }
}
