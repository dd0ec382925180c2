/*
 * Snaps a wheel that has stopped scrolling back to the item boundary just above it and selects
 * that item. Example: initialY 125 and itemHeight 40 give offset 5 and index 3, so it scrolls to
 * 120 and selects 3 plus the wheel's offset.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

class WheelSnapPrevRunnable implements Runnable
{
    final WheelSnapRunnable snapRunnable;
    
    final int offset;
    
    final int index;
    
    WheelSnapPrevRunnable(WheelSnapRunnable helper, int offset, int index)
    {
        snapRunnable = helper;
        this.offset = offset;
        this.index = index;
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void run()
    {
        snapRunnable.wheelView.smoothScrollTo(
            0, snapRunnable.wheelView.initialY - offset);
        snapRunnable.wheelView.selectedIndex = index + snapRunnable.wheelView.offset;
        snapRunnable.wheelView.notifySelected();
    }
}
