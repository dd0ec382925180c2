/*
 * Counts each swipe-menu item click on the white list with a statistics command, does nothing
 * else, and returns false whatever position or index was clicked.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class WhiteListMenuItemClickListener implements OnMenuItemClickListener {

	final WhiteListFragment fragment;

	WhiteListMenuItemClickListener(WhiteListFragment fragment)
	{
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index)
	{
		StatisticsReporter.reportCommand(7009, 1, "3", "1");
		return false;
	}

}
