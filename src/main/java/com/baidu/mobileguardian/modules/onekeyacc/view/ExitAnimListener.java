/*
 * Closes the activity once a property animator finishes, by calling exit in onAnimationEnd. Start,
 * cancel and repeat do nothing; a cancelled Animator still reports onAnimationEnd, so exit runs
 * then as well.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.Animator;

class ExitAnimListener implements Animator.AnimatorListener {
    final TapAccActivity activity;

    ExitAnimListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.exit();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
