/*
 * Switches GarbageMain to the result list layout and stretches the result panel to the full
 * display height, offsetting its size and unit text.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;

class ResultPanelLayoutRunnable implements Runnable {

    final GarbageMain mMain;

    ResultPanelLayoutRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.mInfoPanel.setVisibility(View.GONE);
        mMain.mResultPanelHolder.normalView.setVisibility(View.GONE);
        mMain.mListLayout.setVisibility(View.VISIBLE);
        mMain.mScanList.setVisibility(View.VISIBLE);
        mMain.mCleanBtn.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = mMain.mResultPanelHolder.panelLayout.getLayoutParams();
        // Measured before the height changes, this is the height the panel gains: a 1920 px
        // display and a 600 px panel give 1320.
        int layoutBottomMargin = mMain.manager.getDefaultDisplay().getHeight() - lp.height;
        lp.height = mMain.manager.getDefaultDisplay().getHeight();
        mMain.mResultPanelHolder.panelLayout.setLayoutParams(lp);
        // Both views shift up by half the gain. A gain of 1320 gives -660, and integer division
        // truncates 1321 to -660 as well.
        mMain.mResultPanelHolder.sizeView.setTranslationY(layoutBottomMargin * -1 / 2);
        mMain.mResultPanelHolder.unitView.setTranslationY(layoutBottomMargin * -1 / 2);
    }
}
