/*
 * Refreshes the result screen in one step: the list adapter, the panel's final size and count
 * taken from the manager's totals, and the clean button wording.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class RefreshResultRunnable implements Runnable {

    final GarbageMain mMain;

    RefreshResultRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        mMain.mAdapter.notifyDataSetChanged();
        mMain.mResultPanelHolder.setFinalSize(
                mMain.mManager.getTotalSize(), mMain.mManager.getAccCount());
        mMain.updateCleanBtnWord();
    }
}
