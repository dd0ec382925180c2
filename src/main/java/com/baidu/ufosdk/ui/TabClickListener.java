/*
 * Jumps the activity's ViewPager to the tab position fixed at construction.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

final class TabClickListener implements View.OnClickListener {
	final FeedbackViewPagerActivity activity;
	private int position;
	
	public TabClickListener(FeedbackViewPagerActivity pagerActivity, int tabPosition) {
		super();
		this.position = 0;
		this.activity = pagerActivity;
		this.position = tabPosition;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		// smoothScroll false switches pages without scrolling; the pager then reports the
		// selection to its page-change listener.
		this.activity.viewPager.setCurrentItem(this.position, false);
	}
}
