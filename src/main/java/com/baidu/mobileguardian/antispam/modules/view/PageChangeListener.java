/*
 * Keeps the page's bottom indicator in step with the ViewPager: on each selection it empties
 * mWhichPage and adds the mBottomShowView entry at the selected index, leaving it empty if no
 * entry has that index.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AntispamMarkDetailsPage page;

    PageChangeListener(AntispamMarkDetailsPage page) {
        this.page = page;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        page.mWhichPage.removeAllViews();
        for (int i = 0; i < page.mBottomShowView.size(); i++) {
            if (i == position) {
                page.mWhichPage.addView(page.mBottomShowView.get(i));
            }
        }

    }

}
