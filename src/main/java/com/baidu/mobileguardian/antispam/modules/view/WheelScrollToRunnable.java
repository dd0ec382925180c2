/*
 * Smoothly scrolls the wheel vertically to position times itemHeight. For example, position 3 with
 * itemHeight 40 scrolls to y 120.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

class WheelScrollToRunnable implements Runnable
{
    final AntispamWheelView wheelView;
    
    final int position;

    WheelScrollToRunnable(AntispamWheelView view, int pos)
    {
        wheelView = view;
        position = pos;
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void run()
    {
        wheelView.smoothScrollTo(0, position * wheelView.itemHeight);
    }
}
