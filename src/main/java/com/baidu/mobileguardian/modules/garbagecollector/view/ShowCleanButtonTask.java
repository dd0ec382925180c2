/*
 * Shows the second size-wording view and mCleanBtn. The wording view is placed at the clean
 * button's translationY as read at run time, so it follows wherever earlier tasks or animations
 * left the button.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class ShowCleanButtonTask implements Runnable {
    final GarbageMain garbageMain;

    ShowCleanButtonTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        this.garbageMain.mResultPanelHolder.sizeWordingView2.setVisibility(View.VISIBLE);
        this.garbageMain.mResultPanelHolder.sizeWordingView2.setTranslationY(this.garbageMain.mResultPanelHolder.cleanButton.getTranslationY());
        this.garbageMain.mCleanBtn.setVisibility(View.VISIBLE);
    }
}
