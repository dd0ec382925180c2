/*
 * Snaps a wheel that has stopped scrolling forward to the next item boundary and selects that
 * item. Example: initialY 130 and itemHeight 40 give offset 10 and index 3, so it scrolls to 160
 * and selects 4 plus the wheel's offset.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

class WheelSnapNextRunnable implements Runnable
{

    final WheelSnapRunnable snapRunnable;
    
    final int offset;
    
    final int index;
    
    WheelSnapNextRunnable(WheelSnapRunnable helper, int remainder, int divided)
    {
        snapRunnable = helper;
        offset = remainder;
        index = divided;
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void run()
    {
        snapRunnable.wheelView.smoothScrollTo(
            0, snapRunnable.wheelView.initialY - offset + snapRunnable.wheelView.itemHeight);
        snapRunnable.wheelView.selectedIndex =
            index + snapRunnable.wheelView.offset + 1;
        snapRunnable.wheelView.notifySelected();
    }
}
