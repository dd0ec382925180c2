/*
 * Ends the clean-finish animation stage on GarbageMain. It stops the screen light, reports leaving
 * the clean with "1", clears the animation-playing and brain-content flags, and hides the white
 * balls.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class CleanFinishRunnable implements Runnable {

    final GarbageMain mMain;

    CleanFinishRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.stopScreenLight();
        mMain.mManager.getStatistics().reportCleanLeave("1");
        mMain.mCleanAnimationPlay = false;
        LogUtils2.logVerbose("GarbageMain", "Clean finish animation is over");
        mMain.mBrainContentChang = false;
        mMain.mWhiteBallViews.hideBalls();

    }
}
