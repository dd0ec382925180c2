/*
 * Finishes FloatMenuView's slide-out by removing the view from the layout, notifying the hide
 * callback if one is set, and clearing the animating flag.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class SlideOutEndListener implements AnimatorListener {
    final FloatMenuView menu;

    SlideOutEndListener(FloatMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 8 is GONE; hide() uses INVISIBLE instead.
        this.menu.rootView.setVisibility(8);
        if (this.menu.listener != null) {
            this.menu.listener.onMenuHidden();
        }
        // Cleared after the callback, so the callback still sees animating as true.
        this.menu.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
