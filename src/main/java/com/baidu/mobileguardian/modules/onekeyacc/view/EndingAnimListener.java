/*
 * Chains animations on the activity: when the view animation it listens to ends, it starts the
 * activity's ending animation, while start and repeat events are ignored.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.animation.Animation;

class EndingAnimListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    EndingAnimListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startEndingAnim();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
