/*
 * Applies a filter-visibility event to the white list screen's filter view, setting it VISIBLE or
 * GONE. Only showing the filter records a statistics command.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.threeview.FilterVisibilityListener;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class WhiteListFilterCallback implements FilterVisibilityListener {
	final AntispamWhiteList whiteList;

	WhiteListFilterCallback(AntispamWhiteList whiteList)
	{
		this.whiteList = whiteList;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onShow() {
		whiteList.filter.setVisibility(View.VISIBLE);
		StatisticsReporter.reportCommand(7009, 1, "3", "2");
	}

	@Override
	public void onHide() {
		// GONE also frees the layout space the filter took up.
		whiteList.filter.setVisibility(View.GONE);
	}
}
