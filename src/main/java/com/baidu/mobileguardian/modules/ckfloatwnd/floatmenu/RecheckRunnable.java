/*
 * Runnable that calls RoundMenu.scheduleRecheck each time it is run.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import com.baidu.bairInject.Hack;

class RecheckRunnable implements Runnable {
    final RoundMenu menu;
    RecheckRunnable(RoundMenu m) {
        menu = m;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        menu.scheduleRecheck();
    }
}
