/*
 * Scales each animated float by the view's maxSweepAngle and redraws.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.ValueAnimator;

class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TapAccSweepView view;

    SweepUpdateListener(TapAccSweepView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();
        // For the 0..1 range from startSweep and a maxSweepAngle of 270, the wedge grows from 0 to
        // 270 degrees.
        view.sweepAngle = view.maxSweepAngle * value;
        view.invalidate();
    }
}
