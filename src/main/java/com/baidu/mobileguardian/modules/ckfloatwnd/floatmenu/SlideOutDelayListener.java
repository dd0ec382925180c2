/*
 * Listens to FloatMenuView's slide-in animation and, once it ends, schedules the slide-out. The
 * menu therefore stays fully visible for two seconds before it begins sliding away.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.os.Handler;
import android.os.Looper;

class SlideOutDelayListener implements AnimatorListener {
    final FloatMenuView menu;

    SlideOutDelayListener(FloatMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posting to the main looper runs slideOut on the UI thread; together with the 500 ms
        // slide-in, the slide-out starts 2.5 s after slideIn.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedSlideOutTask(this), 2000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
