/*
 * A ViewPager whose touch interception can be switched off with setScanScroll(false); while off it
 * never takes touch events away from its children, and switching it back on restores ViewPager's
 * own interception.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.bairInject.Hack;

public class ProhibitViewPager extends ViewPager {

	private boolean scanScrollEnabled=true;
	
	public ProhibitViewPager(Context context) {
		super(context);
		Class<Hack> hackClass = Hack.class;
	}
	public ProhibitViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs); 
		Class<Hack> hackClass = Hack.class;
	}
	public void setScanScroll(boolean b)
	{
		this.scanScrollEnabled=b;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!scanScrollEnabled) return false;
		return super.onInterceptTouchEvent(event);
	}
}
