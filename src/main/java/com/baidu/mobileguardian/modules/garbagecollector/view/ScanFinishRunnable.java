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
        // The finish is recorded before commit, so it is included in the committed stats.
        mMain.mManager.getStatRecorder().recordScanFinish("1");
        mMain.mManager.getStatRecorder().commit();
        mMain.mCircleSlowly.cancel();
        mMain.mLoadingWave.stop();
        mMain.mUpdateShowWordsStop = true;
        LogUtils2.logVerbose("GarbageMain", "scan finished ani");
    }

}
