/*
 * Adds mTime to the scan item at mIndex and to the result panel total, shown with the manager's
 * count. It then updates the background according to whether the total size exceeds the app cache
 * size.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class ScanItemUpdateRunnable implements Runnable {

    final int mIndex;
    final long mTime;
    final GarbageMain mMain;

    ScanItemUpdateRunnable(GarbageMain main, int index, long time) {
        mMain = main;
        mIndex = index;
        mTime = time;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.mScanInfoHolder[mIndex].addSize(mTime);
        mMain.mResultPanelHolder.addSizeAndRefresh(mTime, mMain.mManager.getAccCount());
        mMain.changeBackground(mMain.mManager.getTotalSize() > mMain.mManager.getAppCacheSize(), true);
    }
}
