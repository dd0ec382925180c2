/*
 * Feeds a ViewPager from a list of ready-made views, using each view as its own page key, and
 * makes a data change rebuild the pages instead of keeping the old ones.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class AntispamPageAdapter extends PagerAdapter {
    List<View> pageViews;
    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE.
     */
    private int pendingRemoveCount = 0;
    final AntispamMarkDetailsPage page;

    AntispamPageAdapter(AntispamMarkDetailsPage page, List<View> pageViews) {
        this.page = page;
        this.pageViews = pageViews;

    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms the counter before the superclass asks getItemPosition about each held page; with
        // three pages, the next three calls return POSITION_NONE and later calls fall back to the
        // superclass answer.
        pendingRemoveCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (pendingRemoveCount > 0) {
            pendingRemoveCount--;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

}
