/*
 * Moves GarbageMain from scanning into the interlude. It updates the clean button wording, hides
 * the loading wave, clears the scanning view's animation and plays the interlude animation.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ScanInterludeStopRunnable implements Runnable {

    final GarbageMain mMain;

    ScanInterludeStopRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {

        mMain.updateCleanBtnWord();

        mMain.mLoadingWave.setVisibility(View.GONE);

        mMain.mResultPanelHolder.scanningView.clearAnimation();
        try {
            mMain.mUpdateShowWordsStop = true;
            mMain.mScanInterludeAnimation.play();
        } catch (Exception ex) {
            LogUtils2.logVerbose("GarbageMain", "mScanInterludeAnimation is called many times");
            ex.printStackTrace();
            mMain.changeStateToScanFinish();
        }
    }
}
