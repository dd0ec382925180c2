package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the error text when its fade-in starts and queues the hide once it has ended.
 */
class FadeInListener implements Animation.AnimationListener {
    private static final long SHOW_TIME_MS = 3000;
    final NumberPickerErrorTextView view;

    FadeInListener(NumberPickerErrorTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.handler.postDelayed(view.hideRunnable, SHOW_TIME_MS);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
