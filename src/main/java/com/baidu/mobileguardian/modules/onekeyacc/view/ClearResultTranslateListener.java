/*
 * Moves the activity's result panel vertically by copying each animated float of a ValueAnimator
 * into its translationY.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.ValueAnimator;

class ClearResultTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    final TapAccActivity activity;

    ClearResultTranslateListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a float animator; an Integer value would make this cast throw.
        activity.mClearResultLayout.setTranslationY((float) animation.getAnimatedValue());
    }
}
