/*
 * Either repeats the pointer swing or hands over to clearing. When a pointer animation ends, it
 * starts the activity's clear animation if the finish flag is set. Otherwise it restarts the clock
 * pointer and its shadow with sets built from the five rotations it holds. Both sets share the
 * first three rotations and differ only in the last, extra one.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.baidu.mobileguardian.modules.onekeyacc.animation.TimedRotateAnimation;

class PointerAnimListener implements Animation.AnimationListener {
    final TapAccActivity activity;
    final TimedRotateAnimation clockAnimIn;
    final TimedRotateAnimation shadowAnimIn;
    final TimedRotateAnimation clockAnimOut;
    final TimedRotateAnimation clockAnimExtra;
    final TimedRotateAnimation shadowAnimExtra;

    PointerAnimListener(TapAccActivity activity, TimedRotateAnimation clockAnimIn,
                        TimedRotateAnimation shadowAnimIn, TimedRotateAnimation clockAnimOut,
                        TimedRotateAnimation clockAnimExtra, TimedRotateAnimation shadowAnimExtra) {
        this.activity = activity;
        this.clockAnimIn = clockAnimIn;
        this.shadowAnimIn = shadowAnimIn;
        this.clockAnimOut = clockAnimOut;
        this.clockAnimExtra = clockAnimExtra;
        this.shadowAnimExtra = shadowAnimExtra;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // AnimationSet(true) makes the children share the set's interpolator. New sets are built
        // on every end, so each swing starts from fresh sets.
        AnimationSet animSetClock = new AnimationSet(true);
        animSetClock.addAnimation(clockAnimIn);
        animSetClock.addAnimation(shadowAnimIn);
        animSetClock.addAnimation(clockAnimOut);
        animSetClock.addAnimation(clockAnimExtra);

        AnimationSet animSetShadow = new AnimationSet(true);
        animSetShadow.addAnimation(clockAnimIn);
        animSetShadow.addAnimation(shadowAnimIn);
        animSetShadow.addAnimation(clockAnimOut);
        animSetShadow.addAnimation(shadowAnimExtra);

        // The flag is read only here, at the end of a swing, so setting it lets the current swing
        // finish before clearing starts.
        if (activity.isFinishTask) {
            activity.startClearAnim();
        } else {
            activity.mClockPointerView.startAnimation(animSetClock);
            activity.mPointerShadowView.startAnimation(animSetShadow);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
