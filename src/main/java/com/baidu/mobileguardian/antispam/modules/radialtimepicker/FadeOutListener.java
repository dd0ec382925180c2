package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the error text when its fade-out has ended.
 */
class FadeOutListener implements Animation.AnimationListener {
    final NumberPickerErrorTextView view;

    FadeOutListener(NumberPickerErrorTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
