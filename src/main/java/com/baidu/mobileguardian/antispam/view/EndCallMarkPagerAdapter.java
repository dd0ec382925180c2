/*
 * Serves a fixed list of ready-made views as pages, adding them to and removing them from the
 * ViewPager by position. notifyDataSetChanged arms a countdown so the next getCount() position
 * queries all answer POSITION_NONE. That makes the pager drop and rebuild every page instead of
 * keeping the old ones.
 */
package com.baidu.mobileguardian.antispam.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.bairInject.Hack;

import java.util.List;

class EndCallMarkPagerAdapter extends PagerAdapter {

    final EndCallMarkView view;
    
    // number of upcoming getItemPosition calls that force a page rebuild
    private int pendingRefreshCount = 0;
    
    List<View> views;
    
    EndCallMarkPagerAdapter(EndCallMarkView view, List<View> views) {
        this.view = view;
        this.views = views;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the views themselves, since instantiateItem returns the view it added.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1));
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        
        ((ViewPager) arg0).addView(views.get(arg1), 0);
        
        return views.get(arg1);
    }
    
    @Override
    public void notifyDataSetChanged() {
        // With three views, for example, the next three getItemPosition calls return
        // POSITION_NONE, and later calls fall back to the default answer.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }
    
    @Override
    public int getItemPosition(Object object) {
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        
        return super.getItemPosition(object);
    }

}
