/*
 * Ends the clean-finish animation state. It stops the fast circle and the icon animation, turns
 * off the screen light, and re-enables the clean button that ShowCleanPanelTask disables. It then
 * reports a clean leave with "1", clears mCleanAnimationPlay and hides the white balls.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class CleanFinishTask implements Runnable {
    final GarbageMain garbageMain;

    CleanFinishTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        // The log line carries the current time in milliseconds so that this step can be lined up
        // with the other animation steps in the log.
        LogUtils2.logVerbose("GarbageMain", String.format("描述小字渐显动画完成%d，进入等待", System.currentTimeMillis()));
        this.garbageMain.mCircleQuickly.cancel();
        this.garbageMain.mResultPanelHolder.iconView.clearAnimation();
        this.garbageMain.stopScreenLight();
        this.garbageMain.mResultPanelHolder.cleanButton.setEnabled(true);
        this.garbageMain.mManager.getStatistics().reportCleanLeave("1");
        this.garbageMain.mCleanAnimationPlay = false;
        this.garbageMain.mWhiteBallViews.hideBalls();
        LogUtils2.logVerbose("GarbageMain", "Clean finish animation is over");
    }
}
