/*
 * A Runnable that the slide-in listener posts, and running it starts the menu's slide-out.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

class DelayedSlideOutTask implements Runnable {
    final SlideOutDelayListener listener;

    DelayedSlideOutTask(SlideOutDelayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.menu.slideOut();
    }
}
