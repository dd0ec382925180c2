/*
 * Tears down the scanning stage on GarbageMain. It stops the screen light, reports leaving the
 * scan with "1", cancels the slow circle animation, stops the loading wave and raises the flag
 * that halts word updates.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ScanFinishRunnable implements Runnable {

    final GarbageMain mMain;

    ScanFinishRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.stopScreenLight();
        mMain.mManager.getStatistics().reportScanLeave("1");
        mMain.mCircleSlowly.cancel();
        mMain.mLoadingWave.stop();
        mMain.mUpdateShowWordsStop = true;
        LogUtils2.logVerbose("GarbageMain", "scan finished ani");
    }

}
