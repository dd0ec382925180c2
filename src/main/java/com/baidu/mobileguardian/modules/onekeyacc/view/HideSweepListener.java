/*
 * Hides a sweep view after a property animator finishes by setting it GONE. TapAccSweepView
 * attaches this to its reverse animator, so the arc disappears once its sweep has shrunk to zero.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.Animator;
import android.view.View;

class HideSweepListener implements Animator.AnimatorListener {
    final TapAccSweepView view;

    HideSweepListener(TapAccSweepView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
