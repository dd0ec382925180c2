/*
 * Serves a fixed list of views as ViewPager pages: instantiateItem attaches the view at a position
 * and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem detaches the view at the position.
 */
package com.baidu.ufosdk.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
	final FeedbackViewPagerActivity activity;
	private List pageViews;
	
	public ViewPagerAdapter(FeedbackViewPagerActivity pagerActivity, List views) {
		super();
		this.activity = pagerActivity;
		this.pageViews = views;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Removes by position from the list rather than using the object argument, which is the
		// same view.
		container.removeView((View) this.pageViews.get(position));
	}

	@Override
	public final int getCount() {
		return this.pageViews.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Added at child index 0; because the returned key is the view itself, the identity check
		// in isViewFromObject holds.
		container.addView(((View) this.pageViews.get(position)), 0);
		return this.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
