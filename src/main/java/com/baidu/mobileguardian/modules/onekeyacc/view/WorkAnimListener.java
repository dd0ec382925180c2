/*
 * When the view animation it listens to ends, asks the activity to start its work animation; start
 * and repeat events do nothing.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.animation.Animation;

class WorkAnimListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    WorkAnimListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startWorkAnim();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
