/*
 * Reacts to page switches in the activity's ViewPager by recoloring the two tab labels, sending
 * message 16 for page 0 or 15 for page 1, and sliding the tab indicator from the old tab slot to
 * the new one.
 */
package com.baidu.ufosdk.ui;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.StringTable;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final FeedbackViewPagerActivity activity;
	
	public PageChangeListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		switch(position) {
			case 0: {
				this.activity.firstTabView.setTextColor(StringTable.selectedTabTextColor);
				this.activity.secondTabView.setTextColor(StringTable.tabTextColor);
				this.activity.handler.obtainMessage(16, null).sendToTarget();
				break;
			}
			case 1: {
				this.activity.firstTabView.setTextColor(StringTable.tabTextColor);
				this.activity.secondTabView.setTextColor(StringTable.selectedTabTextColor);
				this.activity.handler.obtainMessage(15, null).sendToTarget();
				break;
			}
			// Other positions change no colors and send nothing, but the indicator still moves.
			default:break;

		}

		// Offsets are tab index times tabWidth, e.g. tabWidth 100 moving from tab 0 to 1 slides
		// from x 0 to x 100; currentTab is read here before it is updated.
		TranslateAnimation animation = new TranslateAnimation(this.activity.currentTab * this.activity.tabWidth, position * this.activity.tabWidth, 0, 0f);
		this.activity.currentTab = position;
		// fillAfter keeps the indicator at the end offset once the animation stops.
		animation.setFillAfter(true);
		this.activity.tabIndicator.startAnimation(animation);
	}
}
