/*
 * Removes the activity's small pointer ghost view when the view animation it listens to ends; GONE
 * takes it out of layout and drawing, and start and repeat are ignored.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.View;
import android.view.animation.Animation;

class HideGhostSmallListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    HideGhostSmallListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mPointerGhostSmallView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
