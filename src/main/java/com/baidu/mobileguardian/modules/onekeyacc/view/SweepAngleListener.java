/*
 * Maps each animated float onto a full circle's sweep angle and redraws the view.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.ValueAnimator;

class SweepAngleListener implements ValueAnimator.AnimatorUpdateListener {
    final TapAccSweepView view;

    SweepAngleListener(TapAccSweepView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();
        // With the reverse animator's -1..0 range, the angle runs from -360 to 0, so the wedge
        // shrinks away.
        view.sweepAngle = 360 * value;
        view.invalidate();
    }
}
