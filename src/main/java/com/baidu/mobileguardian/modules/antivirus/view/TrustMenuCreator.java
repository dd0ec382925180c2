/*
 * Builds the swipe menu for each row of the trust list. The menu has a single item, filled from
 * fixed background, string and colour values.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

class TrustMenuCreator implements MenuCreator
{
	final AVTrustActivity activity;
	
	TrustMenuCreator(AVTrustActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void create(SwipeMenu menu)
	{
		SwipeMenuItem removeItem = new SwipeMenuItem(activity.getApplicationContext());
		removeItem.setBackground(2131689570);
		// Converts 80 dp to pixels for the device density, so the item has the same physical width
		// on any screen.
		removeItem.setWidth(DensityUtils.dip2px(activity, 80.0f));
		removeItem.setTitle(activity.getString(2131231034));
		removeItem.setTitleSize(16);
		// 0xffffffff is opaque white in ARGB.
		removeItem.setTitleColor(0xffffffff);
		menu.addMenuItem(removeItem);
	}
}
