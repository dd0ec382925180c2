package com.baidu.mobileguardian.engine.antivirus.scan;

import com.baidu.bairInject.Hack;

/**
 * Load scan data cache to {@link AVManager} memory
 */
class LoadCacheThread extends Thread {
    final AVManager owner;

    LoadCacheThread(AVManager owner) {
        super();
        this.owner = owner;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // loadCache clears riskList first, so it replaces whatever is in memory at that moment.
        owner.loadCache();
    }
}
