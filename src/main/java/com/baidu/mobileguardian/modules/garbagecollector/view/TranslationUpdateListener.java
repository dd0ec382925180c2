/*
 * Copies each frame's animated value onto the clean button's translationY for the animator built
 * in ShowCleanListTask.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShowCleanListTask owner;

    TranslationUpdateListener(ShowCleanListTask task) {
        this.owner = task;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        // The value is cast to Float, so this listener fits only animators built with ofFloat, as
        // ShowCleanListTask builds them.
        this.owner.garbageMain.mResultPanelHolder.cleanButton.setTranslationY(((Float)animator.getAnimatedValue()).floatValue());
    }
}
