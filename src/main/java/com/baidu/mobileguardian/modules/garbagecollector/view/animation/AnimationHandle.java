/*
 * Wraps one animator so that callers of AnimationFactory can attach lifecycle callbacks. Each call
 * to setListeners adds a new AnimatorCallbacks, so repeated calls stack listeners instead of
 * replacing them. Any of the four runnables may be null.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

public class AnimationHandle {
    ValueAnimator animator;

    public AnimationHandle(ValueAnimator animator) {
        this.animator = animator;
        Class<Hack> hackClass = Hack.class;
    }

    public void setListeners(Runnable onStart, Runnable onEnd, Runnable onCancel, Runnable onRepeat) {
        this.animator.addListener(new AnimatorCallbacks(this, onStart, onEnd, onCancel, onRepeat));
    }
}
