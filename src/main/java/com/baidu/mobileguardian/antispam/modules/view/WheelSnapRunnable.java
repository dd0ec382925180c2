/*
 * Polls the wheel's scroll position to detect when scrolling has stopped. While scrollY still
 * differs from the saved initialY, it saves the new value and reposts the wheel's scrollerTask
 * after checkDelay. Once a check finds no movement, it selects the item directly if the scroll is
 * aligned, or posts a next or previous snap runnable.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

class WheelSnapRunnable implements Runnable
{
    final AntispamWheelView wheelView;
    
    WheelSnapRunnable(AntispamWheelView view)
    {
        wheelView = view;
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void run()
    {
        int top = wheelView.getScrollY();
        int offset = wheelView.initialY - top;
        if (offset == 0)
        {
            int remainder = wheelView.initialY % wheelView.itemHeight;
            int divided = wheelView.initialY / wheelView.itemHeight;
            
            if (remainder == 0)
            {
                wheelView.selectedIndex = divided + wheelView.offset;
                wheelView.notifySelected();
            }
            else
            {
                // More than half an item rounds forward. With itemHeight 40, a remainder of 21
                // snaps to the next item, while exactly 20 snaps back.
                if (remainder > wheelView.itemHeight / 2)
                {
                    wheelView.post(new WheelSnapNextRunnable(this, remainder, divided));
                }
                else
                {
                    wheelView.post(new WheelSnapPrevRunnable(this, remainder, divided));
                }
            }
        }
        else
        {
            wheelView.initialY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollerTask, wheelView.checkDelay);
        }
    }
}
