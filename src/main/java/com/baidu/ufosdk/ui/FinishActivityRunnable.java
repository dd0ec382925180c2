/*
 * Runnable that calls finish on the activity held by the given HotPageClient, on whichever thread
 * runs it.
 */
package com.baidu.ufosdk.ui;

import com.baidu.bairInject.Hack;

final class FinishActivityRunnable implements Runnable {
    final HotPageClient owner;
    
    FinishActivityRunnable(HotPageClient client) {
            owner = client;
            Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
            owner.activity.finish();
    }
}
