/*
 * Switches the result panel from its size readout to the clean button. The fast circle animation
 * is swapped for the slow one, the size and unit views are hidden, and the clean button and the
 * scanning view are shown.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class ResultPanelRevealTask implements Runnable {
    final GarbageMain garbageMain;

    ResultPanelRevealTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        this.garbageMain.mCircleQuickly.cancel();
        this.garbageMain.mCircleSlowly.start();
        this.garbageMain.mResultPanelHolder.sizeView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.unitView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.cleanButton.setVisibility(View.VISIBLE);
        // sizeView keeps its translation while GONE, so the button lands where the size readout
        // was.
        this.garbageMain.mResultPanelHolder.cleanButton.setTranslationY(this.garbageMain.mResultPanelHolder.sizeView.getTranslationY());
        this.garbageMain.mResultPanelHolder.scanningView.setVisibility(View.VISIBLE);
        // The same offset is set on all three result views, not added to them. For example, a
        // distance of 120 puts each view at translationY 120.0, whatever its earlier value was.
        int moveDistance = this.garbageMain.mCleanFinishedNoBrainMoveDistance;
        this.garbageMain.mResultPanelHolder.resultTitleView.setTranslationY((float)moveDistance);
        this.garbageMain.mResultPanelHolder.resultSizeView.setTranslationY((float)moveDistance);
        this.garbageMain.mResultPanelHolder.resultUnitView.setTranslationY((float)moveDistance);
    }
}
