/*
 * Moves a view from an offset back to its starting translation while shrinking it. Progress is the
 * animated value divided by 1000, taken from the 0 to 1000 animator built by
 * AnimationFactory.createFlyOut.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.bairInject.Hack;

final class FlyOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final float startX;
    final float deltaX;
    final float startY;
    final float deltaY;
    final float fadeStart;

    FlyOutUpdateListener(View view, float startX, float deltaX, float startY, float deltaY, float fadeStart) {
        this.view = view;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
        this.fadeStart = fadeStart;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float)animator.getAnimatedValue()).floatValue();
        float progress = value / 1000.0F;
        // Position is start + delta × (1 − progress). At progress 0 the view sits at the full
        // offset, and at progress 1 it is back at the recorded start. Scale falls from 1 to 0
        // alongside.
        this.view.setTranslationX(this.startX + this.deltaX * (1.0F - progress));
        this.view.setTranslationY(this.startY + this.deltaY * (1.0F - progress));
        this.view.setScaleX(1.0F - progress);
        this.view.setScaleY(1.0F - progress);
        // Alpha holds at 0.6 until progress passes fadeStart, then falls linearly to 0. With
        // fadeStart 0.5 and progress 0.75 it is 0.25 / 0.5 × 0.6 = 0.3.
        this.view.setAlpha((float)(progress > this.fadeStart?(1.0F - progress) / (1.0F - this.fadeStart) * 0.6D:0.6D));
    }
}
