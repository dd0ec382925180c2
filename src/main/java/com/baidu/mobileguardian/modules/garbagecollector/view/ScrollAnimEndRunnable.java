/*
 * Only writes a verbose line under the GarbageMain tag with the current time in milliseconds. It
 * changes no state and serves purely as a timing marker.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ScrollAnimEndRunnable implements Runnable {

    final GarbageMain mMain;

    ScrollAnimEndRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        LogUtils2.logVerbose("GarbageMain", String.format("数字下移动画完成%d，进入等待", System.currentTimeMillis()));
    }
}
