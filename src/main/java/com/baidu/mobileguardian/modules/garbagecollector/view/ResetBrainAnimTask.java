/*
 * Logs a timestamped message and stops the fast circle animation and the result icon's animation.
 * This is a subset of CleanFinishTask and leaves the clean button, the screen light and the
 * animation flag unchanged.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ResetBrainAnimTask implements Runnable {
    final GarbageMain garbageMain;

    ResetBrainAnimTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        LogUtils2.logVerbose("GarbageMain", String.format("描述小字渐显动画完成%d，进入等待", System.currentTimeMillis()));
        this.garbageMain.mCircleQuickly.cancel();
        this.garbageMain.mResultPanelHolder.iconView.clearAnimation();
    }
}
