/*
 * Hides the clean button and the result panel's scan result text together in one run. GONE also
 * takes both views out of the layout.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class HideButtonsRunnable implements Runnable {
    final GarbageMain main;

    HideButtonsRunnable(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mCleanBtn.setVisibility(View.GONE);
        main.mResultPanelHolder.scanResultView.setVisibility(View.GONE);
    }
}
