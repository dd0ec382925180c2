/*
 * Hides the trash list layout when run. GONE removes it from the layout as well, so the space it
 * took is freed.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class HideListRunnable implements Runnable {
    final GarbageMain main;

    HideListRunnable(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mListLayout.setVisibility(View.GONE);
    }
}
