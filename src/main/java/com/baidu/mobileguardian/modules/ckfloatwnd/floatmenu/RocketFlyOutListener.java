/*
 * Ties a RoundMenu fly-out animation to the work it triggers. On start it runs rotateAnim and
 * fades in accIcon; on end it starts a kill task with the menu as the callback. Both steps check
 * menu.menuOpen, so a menu closed mid-animation starts nothing.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;

class RocketFlyOutListener implements Animator.AnimatorListener {
    final RoundMenu menu;
    RocketFlyOutListener(RoundMenu m) {
        menu = m;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator anim) {
        if (menu.menuOpen) {
            LogUtils2.logDebug(menu.tag, "round menu rocket fly out start");
            menu.rotateAnim.start();
            // settleAnim is built once and reused, and its duration is set to 500 ms again on each
            // start.
            if (menu.settleAnim == null) {
                menu.settleAnim = ObjectAnimator.ofFloat(menu.accIcon, "alpha", 0.0f, 1.0f);
            }
            menu.settleAnim.setDuration(500);
            menu.settleAnim.start();
        } else {
            LogUtils2.logDebug(menu.tag, "acc fly out start. but menu closed. do nothing");
        }
    }

    @Override
    public void onAnimationRepeat(Animator anim) {

    }

    @Override
    public void onAnimationEnd(Animator anim) {
        if (menu.menuOpen) {
            LogUtils2.logDebug(menu.tag, "acc fly out anim end. start kill process");

            // The current time becomes the task id passed to startKillTask and is kept in
            // menu.threadId.
            menu.threadId = System.currentTimeMillis();
            FloatWndPresenter.getInstance().startKillTask(menu, menu.threadId);
        } else {
            LogUtils2.logDebug(menu.tag, "acc fly out anim end. but menu closed. do nothing");
        }
    }

    @Override
    public void onAnimationCancel(Animator anim) {

    }
}
