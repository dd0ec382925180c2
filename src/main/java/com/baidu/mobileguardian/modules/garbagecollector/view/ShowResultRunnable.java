/*
 * Reveals the scan result view and the clean button. The result view is first moved to the size
 * view's current translationY, so it appears at the same height.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class ShowResultRunnable implements Runnable {

    final GarbageMain mMain;

    ShowResultRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {

        mMain.mResultPanelHolder.scanResultView.setVisibility(View.VISIBLE);

        mMain.mResultPanelHolder.scanResultView.setTranslationY(mMain.mResultPanelHolder.sizeView.getTranslationY());

        mMain.mCleanBtn.setVisibility(View.VISIBLE);
    }
}
