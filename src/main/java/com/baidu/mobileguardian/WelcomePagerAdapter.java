/*
 * ViewPager adapter that pages through the welcome activity's mViewList, reading the list on every
 * call rather than keeping its own copy. Each page key is the View itself, so instantiateItem adds
 * the view to the container and returns it, and destroyItem removes the same view again.
 */
package com.baidu.mobileguardian;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class WelcomePagerAdapter extends PagerAdapter {
	final WelcomeActivity activity;
	
	WelcomePagerAdapter(WelcomeActivity activity) {
		this.activity = activity;
		// reference to the injected Hack class
		Class<Hack> c = Hack.class;
	}
	
	@Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
    
    @Override
    public int getCount() {
        return activity.mViewList.size();
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.mViewList.get(position));
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	LogUtils2.logInfo("instantiateItem", "POSITION IS ---" + String.valueOf(position));
        container.addView(activity.mViewList.get(position));
        return activity.mViewList.get(position);
    }
}
