/*
 * Runs once, from the delayed post after the first scan result, and asks the menu to schedule its
 * next refresh tick, which starts the repeating scan loop.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import com.baidu.bairInject.Hack;

class RefreshRunnable implements Runnable {

    final FloatRectMenu menu;
    RefreshRunnable(FloatRectMenu inst){
        menu = inst;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        menu.scheduleRefresh();
    }
}
