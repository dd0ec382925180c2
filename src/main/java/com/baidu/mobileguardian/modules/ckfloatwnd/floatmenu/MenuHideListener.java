/*
 * Completes RoundMenu.closeMenu: when the shrink animation set ends, it sets the center button,
 * the four icons and then the root window view to GONE, so they stay visible while collapsing;
 * start, cancel and repeat callbacks do nothing.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.view.View;

class MenuHideListener implements Animator.AnimatorListener {

    final RoundMenu menu;

    MenuHideListener(RoundMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menu.centerButton.setVisibility(View.GONE);
        menu.iconMain.setVisibility(View.GONE);
        menu.iconGarbage.setVisibility(View.GONE);
        menu.iconAntivirus.setVisibility(View.GONE);
        menu.iconDeepClean.setVisibility(View.GONE);

        menu.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
