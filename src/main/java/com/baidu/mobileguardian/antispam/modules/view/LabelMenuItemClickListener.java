/*
 * Receives item clicks from the label list's swipe menu. It ignores position, menu and index,
 * never touches labelManage, and always returns false.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class LabelMenuItemClickListener implements OnMenuItemClickListener {

	final AntispamUseDefineLabelManage labelManage;
	
	LabelMenuItemClickListener(AntispamUseDefineLabelManage labelManage)
	{
		this.labelManage = labelManage;
		Class<Hack> hack = Hack.class;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) 
	{
		return false;
	}

}
