/*
 * Copies the manager's total trash size into the result panel when run. setSize replaces the
 * panel's running total and does not add to it.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;

class BindResultRunnable implements Runnable {
    final GarbageMain main;

    BindResultRunnable(GarbageMain main) {
        this.main = main;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mResultPanelHolder.setSize(main.mManager.getTotalSize());
    }
}
