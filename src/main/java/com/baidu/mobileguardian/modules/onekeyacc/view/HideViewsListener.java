/*
 * When the view animation it listens to ends, removes three of the activity's pointer views
 * together: the clock pointer, its shadow and the small ghost. The large ghost view is not touched
 * here.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.View;
import android.view.animation.Animation;

class HideViewsListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    HideViewsListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mClockPointerView.setVisibility(View.GONE);
        activity.mPointerShadowView.setVisibility(View.GONE);
        activity.mPointerGhostSmallView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
