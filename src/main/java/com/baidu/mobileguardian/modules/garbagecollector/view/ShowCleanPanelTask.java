/*
 * Replaces the size and unit readout with the clean button and the size-wording view, after
 * stopping the fast circle animation. Both views are moved to sizeView's translationY. The button
 * is left disabled here, and CleanFinishTask is the task that enables it again.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class ShowCleanPanelTask implements Runnable {
    final GarbageMain garbageMain;

    ShowCleanPanelTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        this.garbageMain.mCircleQuickly.cancel();
        this.garbageMain.mResultPanelHolder.sizeView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.unitView.setVisibility(View.GONE);
        this.garbageMain.mResultPanelHolder.cleanButton.setVisibility(View.VISIBLE);
        // This reads sizeView after it has been set GONE. Visibility does not reset translation,
        // so the value is still the one the size readout had.
        this.garbageMain.mResultPanelHolder.cleanButton.setTranslationY(this.garbageMain.mResultPanelHolder.sizeView.getTranslationY());
        this.garbageMain.mResultPanelHolder.sizeWordingView.setVisibility(View.VISIBLE);
        this.garbageMain.mResultPanelHolder.sizeWordingView.setTranslationY(this.garbageMain.mResultPanelHolder.sizeView.getTranslationY());
        this.garbageMain.mResultPanelHolder.cleanButton.setEnabled(false);
    }
}
