/*
 * Keeps the mark view's page indicator in step with its ViewPager. On each page selection it
 * clears the indicator container and adds back only the indicator view whose index matches the
 * selected page.
 */
package com.baidu.mobileguardian.antispam.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.bairInject.Hack;

class EndCallMarkPageListener implements ViewPager.OnPageChangeListener {

    final EndCallMarkView view;
    
    EndCallMarkPageListener(EndCallMarkView view) {
        this.view = view;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        view.pageIndicator.removeAllViews();
        // If the selected index is past the end of pageIndicatorViews, the indicator stays empty.
        for (int i = 0; i < view.pageIndicatorViews.size(); i++) {
            if (i == arg0) {
                view.pageIndicator.addView(view.pageIndicatorViews.get(i));
            }
        }
    }

}
