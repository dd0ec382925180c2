/*
 * Orders risk items by size, with the largest first.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;

import java.util.Comparator;

class RiskScoreComparator implements Comparator 
{

	RiskScoreComparator()
	{
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public int compare(Object obj1, Object obj2) 
	{
		return compareRisk((RiskItem)obj1, (RiskItem)obj2);
	}
	public int compareRisk(RiskItem item1, RiskItem item2)
	{
		// A smaller first item returns 1, so it sorts after the other: sizes 10 and 20 give 1,
		// putting 20 ahead. Equal sizes give 0.
		if (item1.size < item2.size)
		{
			return 1;
		}
		else if (item1.size > item2.size)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}

}
