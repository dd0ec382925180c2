/*
 * Runs the controller's first sync on CardExecutor, so the init call itself returns without
 * waiting for it.
 */
package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

class InitRunnable implements Runnable{
    final CardProviderController controller;

    InitRunnable(CardProviderController controller) {
        this.controller = controller;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        controller.syncExports();
    }
}
