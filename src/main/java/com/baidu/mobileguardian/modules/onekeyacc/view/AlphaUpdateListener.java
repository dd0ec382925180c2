/*
 * Fades a drawable by copying each animated value of a ValueAnimator into the drawable's alpha;
 * the activity reference is stored but not read here.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TapAccActivity activity;
    final Drawable drawable;

    AlphaUpdateListener(TapAccActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Integer values, or this cast throws ClassCastException.
        drawable.setAlpha((Integer) animation.getAnimatedValue());
    }
}
