/*
 * Listens to the rect menu's show animation. When the animation ends and the menu is still open,
 * it stamps a new task id and starts the presenter's kill task. If the menu was closed before the
 * animation ended, nothing starts. The other callbacks do nothing.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;

class MenuShowAnimListener implements AnimatorListener {
    final FloatRectMenu ball;

    MenuShowAnimListener(FloatRectMenu ball) {
        this.ball = ball;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the menu is open, stamp the task and hand it to the presenter
        if (this.ball.menuOpen) {
            // The ball and the presenter get the same timestamp, so both hold the id of the most
            // recent start.
            this.ball.threadId = System.currentTimeMillis();
            FloatWndPresenter.getInstance().startKillTask(this.ball, this.ball.threadId);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
