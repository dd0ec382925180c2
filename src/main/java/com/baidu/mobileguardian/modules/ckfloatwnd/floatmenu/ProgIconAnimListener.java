/*
 * Logs the start of a RoundMenu icon animation, and logs its end only while menu.menuOpen is true.
 * None of its callbacks change any state.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ProgIconAnimListener implements Animator.AnimatorListener {
    final RoundMenu menu;

    ProgIconAnimListener(RoundMenu m) {
        menu = m;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator anim) {
        LogUtils2.logDebug(menu.tag, "round menu prog icon start anim");
    }

    @Override
    public void onAnimationRepeat(Animator anim) {

    }

    /**
     * The end log is skipped when the menu was closed during the animation.
     */
    @Override
    public void onAnimationEnd(Animator anim) {
        if (menu.menuOpen) {
            LogUtils2.logDebug(menu.tag, "round menu prog icon end anim");
        }
    }

    @Override
    public void onAnimationCancel(Animator anim) {

    }
}
