/*
 * Applies a ValueAnimator's integer value as an increment to a view's translationY on every frame.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.bairInject.Hack;

class TranslateYByListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final AnimationFactory factory;

    TranslateYByListener(AnimationFactory factory, View view) {
        this.factory = factory;
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        View target = this.view;
        float translationY = this.view.getTranslationY();
        // The increment is added to the translation already on the view, not to a stored start
        // value. Values of 0, 10 and 25 on three frames move the view by 35 in total.
        target.setTranslationY(translationY + (float)((Integer)animator.getAnimatedValue()).intValue());
    }
}
