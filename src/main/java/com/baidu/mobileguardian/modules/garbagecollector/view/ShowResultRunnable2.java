/*
 * Shows the result panel icon at the same height as the size text, saves that height and starts
 * the quick circle animation.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class ShowResultRunnable2 implements Runnable {
    final GarbageMain main;

    ShowResultRunnable2(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mResultPanelHolder.iconView.setVisibility(View.VISIBLE);

        // The height is saved here so that WhiteBallStartRunnable can later start the balls at the
        // same y.
        main.recordY = main.mResultPanelHolder.sizeView.getTranslationY();
        main.mResultPanelHolder.iconView
                .setTranslationY(main.mResultPanelHolder.sizeView
                        .getTranslationY());
        main.mCircleQuickly.start();
    }
}
