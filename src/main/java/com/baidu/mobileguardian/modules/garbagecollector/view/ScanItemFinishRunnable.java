/*
 * Marks one scan item finished by resetting the colour of the holder at mIndex, which must lie
 * within mScanInfoHolder. It then increments GarbageMain's mFinishedTime counter.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class ScanItemFinishRunnable implements Runnable {

    final GarbageMain mMain;

    final int mIndex;

    ScanItemFinishRunnable(GarbageMain main, int index) {
        mMain = main;
        mIndex = index;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.mScanInfoHolder[mIndex].resetColor();
        mMain.mFinishedTime++;
    }
}
