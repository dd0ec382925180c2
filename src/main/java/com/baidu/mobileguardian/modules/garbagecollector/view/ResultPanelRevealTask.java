package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

/**
 * Moves the result panel from the scanning state to the finished state.
 */
class ResultPanelRevealTask implements Runnable {
    final GarbageMain garbageMain;

    ResultPanelRevealTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        // Replaces the fast circle animation with the slow one, which keeps running after this
        // task.
        this.garbageMain.mCircleQuickly.cancel();
        this.garbageMain.mCircleSlowly.start();
        this.garbageMain.mResultPanelHolder.scanInfoView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.scanProgressView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.resultInfoView.setVisibility(View.VISIBLE);
        // Result info takes over the scan info's current vertical offset, so it appears where the
        // scan text was.
        this.garbageMain.mResultPanelHolder.resultInfoView.setTranslationY(this.garbageMain.mResultPanelHolder.scanInfoView.getTranslationY());
        this.garbageMain.mResultPanelHolder.finishedView.setVisibility(View.VISIBLE);
        // All three finished texts are shifted by the same mCleanFinishedNoBrainMoveDistance.
        int moveDistance = this.garbageMain.mCleanFinishedNoBrainMoveDistance;
        this.garbageMain.mResultPanelHolder.finishedTitleView.setTranslationY((float)moveDistance);
        this.garbageMain.mResultPanelHolder.finishedSizeView.setTranslationY((float)moveDistance);
        this.garbageMain.mResultPanelHolder.finishedTipView.setTranslationY((float)moveDistance);
    }
}
