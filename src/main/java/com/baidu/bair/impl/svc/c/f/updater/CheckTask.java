/*
 * Runnable that VersionUpdater.check posts to the handler; it runs doCheck on that thread, and
 * CheckCallback reposts it for each loop round.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bairInject.Hack;

class CheckTask implements Runnable {
    
    final VersionUpdater updater;
    
    CheckTask(VersionUpdater owner){
        updater = owner;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    @Override
    public void run() {
        updater.doCheck();
    }

}
