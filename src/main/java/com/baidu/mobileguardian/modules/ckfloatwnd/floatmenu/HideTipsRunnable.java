/*
 * Hides the given tip bar when run; showWindow posts one 5 seconds after each show.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

class HideTipsRunnable implements Runnable {
    final FloatBarWindow bar;

    HideTipsRunnable(FloatBarWindow floatBarWindow) {
        bar = floatBarWindow;
    }

    @Override
    public void run() {
        bar.hide();
    }
}
