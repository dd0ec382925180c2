package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import com.baidu.bairInject.Hack;

/**
 * Runs after that delay: it hides the tip panel through message 2, then tells the
 * MenuHiddenCallback if one was given.
 */
class IntroEndTask implements Runnable {
    final IntroEndListener listener;

    IntroEndTask(IntroEndListener i) {
        listener = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        listener.menu.handler.sendEmptyMessage(2);
        if (listener.menu.listener != null) {
            listener.menu.listener.onMenuHidden();
        }
    }
}
