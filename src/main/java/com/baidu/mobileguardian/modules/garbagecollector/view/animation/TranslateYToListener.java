/*
 * Copies each frame's integer value straight into the view's translationY. The view follows the
 * animator's from-to range exactly, whatever its earlier translation was.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.bairInject.Hack;

class TranslateYToListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final AnimationFactory factory;

    TranslateYToListener(AnimationFactory factory, View view) {
        this.factory = factory;
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The int value widens to float for setTranslationY.
        this.view.setTranslationY(((Integer)animator.getAnimatedValue()).intValue());
    }
}
