/*
 * Adapts the four Animator lifecycle events to optional Runnables. Each one runs on its event, and
 * any that is null is skipped.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class AnimatorCallbacks implements Animator.AnimatorListener {
    final Runnable onStart;
    final Runnable onEnd;
    final Runnable onCancel;
    final Runnable onRepeat;
    final AnimationHandle handle;

    AnimatorCallbacks(AnimationHandle handle, Runnable onStart, Runnable onEnd, Runnable onCancel, Runnable onRepeat) {
        this.handle = handle;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onRepeat = onRepeat;
        Class<Hack> hackClass = Hack.class;
    }

    public void onAnimationStart(Animator animator) {
        if (this.onStart != null) {
            this.onStart.run();
        }

    }

    public void onAnimationEnd(Animator animator) {
        if (this.onEnd != null) {
            this.onEnd.run();
        }

    }

    /**
     * When an Android animator is cancelled, the framework calls onAnimationCancel and then
     * onAnimationEnd. A task passed as both onCancel and onEnd therefore runs twice.
     */
    public void onAnimationCancel(Animator animator) {
        if (this.onCancel != null) {
            this.onCancel.run();
        }

    }

    public void onAnimationRepeat(Animator animator) {
        if (this.onRepeat != null) {
            this.onRepeat.run();
        }

    }
}
