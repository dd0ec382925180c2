/*
 * Reacts to the end of RoundMenu's acc-icon fade: it stops the endless rotation, reads the center
 * button's screen position, and has the menu's FloatMenuView show a popup there. The menu's
 * memSize, from the last accepted scan, picks the popup: a title and subtitle when TapAccHelper
 * finds it within the limit, otherwise the memory and process stats. The center button is left
 * disabled either way.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;

import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;

class KillAnimEndListener implements Animator.AnimatorListener {
    final RoundMenu menu;

    KillAnimEndListener(RoundMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // rotateAnim repeats without limit, so it has to be ended here or the icon keeps spinning
        // after the fade.
        if (menu.rotateAnim != null) {
            LogUtils2.logDebug(menu.tag, "prog anim not null");
            menu.rotateAnim.end();
        } else {
            LogUtils2.logDebug(menu.tag, "prog anim null");
        }

        int[] loc = new int[2];
        menu.centerButton.getLocationOnScreen(loc);
        menu.callback.setListener(menu);

        // memSize is scaled by 1024 before the check, so a memSize of 300 is tested as 307200.
        if (TapAccHelper.isSizeWithinLimit(ApplicationUtils.getApplicationContext(), (double) (menu.memSize * 1024))) {
            LogUtils2.logDebug(menu.tag, "kill anim end no need acc. proc mem size " + menu.memSize);
            LogUtils2.logDebug(menu.tag, "kill anim end but acc too small");
            menu.callback.showTitleAndSubtitle(loc[0], loc[1], menu.leftAligned);
            // Stamping lastAccTime here makes startAccAnim's interval check count from this
            // moment.
            menu.lastAccTime = System.currentTimeMillis();
            menu.centerButton.setEnabled(false);
        } else {
            menu.callback.showStats(loc[0], loc[1], menu.memSize, menu.procCount, menu.leftAligned);
            menu.centerButton.setEnabled(false);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
