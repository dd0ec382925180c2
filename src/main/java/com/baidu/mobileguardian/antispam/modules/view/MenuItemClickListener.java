/*
 * Reports a statistics event whenever a swipe-menu item in the block list is tapped. The position
 * and index are ignored, so every item sends the same event, and the method always returns false.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class MenuItemClickListener implements OnMenuItemClickListener {
    final BlackListAddFragment owner;

    MenuItemClickListener(BlackListAddFragment fragment) {
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) {
        StatisticsReporter.reportCommand(7003, 1, "10", "1");
        return false;
    }

}
