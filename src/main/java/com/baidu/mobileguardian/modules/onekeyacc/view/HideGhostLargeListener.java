/*
 * Removes the activity's large pointer ghost view once the view animation it listens to ends; GONE
 * rather than INVISIBLE frees its layout space and stops it drawing.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.View;
import android.view.animation.Animation;

class HideGhostLargeListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    HideGhostLargeListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mPointerGhostLargeView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
