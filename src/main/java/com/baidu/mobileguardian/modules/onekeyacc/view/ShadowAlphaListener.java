/*
 * Fixes the activity's pointer shadow view at alpha 0.4 (40% opaque) once the view animation it
 * listens to ends; start and repeat events do nothing.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.view.animation.Animation;

class ShadowAlphaListener implements Animation.AnimationListener {
    final TapAccActivity activity;

    ShadowAlphaListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mPointerShadowView.setAlpha(0.4f);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
