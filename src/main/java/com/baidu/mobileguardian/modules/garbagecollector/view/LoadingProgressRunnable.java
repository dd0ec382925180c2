/*
 * Posts a scan progress value to the loading wave, capped at 1.0, so 1.3 shows as 1.0 while 0.42
 * passes through unchanged.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class LoadingProgressRunnable implements Runnable {

    final double mProgress;

    final GarbageMain mMain;

    LoadingProgressRunnable(GarbageMain main, double progress) {
        mMain = main;
        mProgress = progress;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.mLoadingWave.setProgress(
                (float) mProgress > 1.0f ? 1.0f : (float) mProgress);
    }
}
