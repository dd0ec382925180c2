/*
 * Builds property animations for views and files each one into a numbered group of an
 * AnimatorSequencer. Callers add animators to groups, optionally set delays, then call play, which
 * chains the groups, or cancel to stop them. Each builder method sets the duration through the
 * sequencer and returns an AnimationHandle, to which start, end, cancel and repeat callbacks can
 * be attached. createFlyOut differs from the others: it is static and registers nothing with a
 * sequencer.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;

public class AnimationFactory {
    /**
     * There is one sequencer per factory, so play and cancel act on everything this factory has
     * registered, across all groups.
     */
    protected AnimatorSequencer sequencer = new AnimatorSequencer();
    protected Context context;

    public AnimationFactory(Context context) {
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    public AnimationHandle slideIn(int group, View view, long duration) {
        // Direction 1 animates translationY from its current value to the screen height minus the
        // view's on-screen top, e.g. 1920 − 1500 = 420. The position is read when this method is
        // called, not when the animation plays.
        ObjectAnimator animator = SlideAnimations.createSlideAnimator(this.context, view, 1);
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    public AnimationHandle fadeIn(int group, View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    public AnimationHandle fadeOut(int group, View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    /**
     * HeightUpdateListener writes each frame's value into the view's layout height, so a range of
     * 0 to 240 grows the view to 240 pixels.
     */
    public AnimationHandle animateHeight(int group, View view, long duration, int fromHeight, int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{fromHeight, toHeight});
        animator.addUpdateListener(new HeightUpdateListener(this, view));
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    /**
     * TranslateYByListener adds each frame's value, which runs from 0 to distance, to whatever
     * translation the view has at that frame.
     */
    public AnimationHandle translateYBy(int group, View view, long duration, int distance) {
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, distance});
        animator.addUpdateListener(new TranslateYByListener(this, view));
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    /**
     * Unlike translateYBy, the values here are absolute: the range fromY to toY becomes the view's
     * translationY directly, whatever the view's earlier translation was.
     */
    public AnimationHandle translateYTo(int group, View view, long duration, int fromY, int toY) {
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{fromY, toY});
        animator.addUpdateListener(new TranslateYToListener(this, view));
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    public AnimationHandle animateScaleX(int group, View view, long duration, float fromScale, float toScale) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{fromScale, toScale});
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    public AnimationHandle animateScaleY(int group, View view, long duration, float fromScale, float toScale) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{fromScale, toScale});
        this.sequencer.addAnimation(group, animator, duration);
        return new AnimationHandle(animator);
    }

    public static ValueAnimator createFlyOut(View view, int offsetX, int offsetY, float fadeStart, int speed) {
        float startX = view.getTranslationX();
        float startY = view.getTranslationY();
        int computedDuration = (int)(Math.abs((float)offsetX) / (float)speed * 1000.0F);
        // The animator runs over a fixed range of 0 to 1000, which FlyOutUpdateListener divides by
        // 1000 to get progress. It is not added to the sequencer, and no duration is set on it
        // here.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1000.0F});
        animator.addUpdateListener(new FlyOutUpdateListener(view, startX, (float)offsetX, startY, (float)offsetY, fadeStart));
        return animator;
    }

    /**
     * The arguments are swapped on the way into AnimatorSequencer.setDelay, which takes the delay
     * first. The group must be at least 1 there.
     */
    public void setDelay(int group, long delay) {
        this.sequencer.setDelay(delay, group);
    }

    public void play() {
        this.sequencer.playAll();
    }

    /**
     * Cancels every registered animator and, if play has run, the AnimatorSet that play built.
     */
    public void cancel() {
        this.sequencer.cancelAll();
    }
}
