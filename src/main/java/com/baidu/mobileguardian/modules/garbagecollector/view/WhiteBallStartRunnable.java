/*
 * Starts the white balls at the height that ShowResultRunnable2 saved in recordY, then starts the
 * manager's scan task, so the balls are already moving when scanning begins.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class WhiteBallStartRunnable implements Runnable {
    final GarbageMain main;

    WhiteBallStartRunnable(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mWhiteBallViews.startBalls(main.recordY);

        main.mManager.runScanTask();
    }
}
