/*
 * Finishes a car run when its fly-out animation ends. It hides the overlay, marks the animation
 * done and resets the exhaust. It then lets FloatPanelWindow.reportResult decide whether a result
 * can be shown, and finally notifies the AnimDoneCallback if one was given.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class CarRunEndListener implements Animator.AnimatorListener {
    final FloatPanelWindow view;

    CarRunEndListener(FloatPanelWindow v) {
        view = v;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator anim) {

    }

    @Override
    public void onAnimationRepeat(Animator anim) {

    }

    @Override
    public void onAnimationEnd(Animator anim) {
        view.root.setVisibility(View.INVISIBLE);

        // animDone must be set before reportResult, so that a kill task that already finished now
        // gets its result shown.
        view.animDone = true;
        // A too-fast run started no kill task, so onKillFinished never arrives for it; the pending
        // flag is kept set here instead.
        if (view.tooFast) {
            view.resultPending = true;
        }
        LogUtils2.logDebug(view.tag, "car anim end");

        // Undoes the fade and the screen-height offset left by flyExhaust, so the next run starts
        // from the original position.
        view.resetExhaust();
        view.reportResult();

        if (view.callback != null) {
            view.callback.onAnimDone();
        }
    }

    @Override
    public void onAnimationCancel(Animator anim) {

    }
}
