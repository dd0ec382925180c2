/*
 * Logs the start of the background colour animation. When the animation ends, it marks the colour
 * change as finished, switches the background with changeBackground(true, false) and starts the
 * interlude that follows a finished scan. Cancel and repeat do nothing.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.Animator;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class BgColorAnimatorListener implements Animator.AnimatorListener {
    final GarbageMain main;

    BgColorAnimatorListener(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        LogUtils2.logVerbose("gbchange", "start");
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // This is set first, so the flag already reads true while the two calls below run.
        main.mBgColorChangeFinished = true;
        main.changeBackground(true, false);
        main.startScanFinishedInterludeAnimation();
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }
}
