/*
 * Pages the screen's tabs. Each page's fragment comes from the TabInfo at that index, and the page
 * count is the size of the tab list, or 0 when the list is null or empty. Each fragment the pager
 * creates or restores is written back into its TabInfo. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager remove and re-instantiate every page instead of keeping
 * them in place.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.baidu.mobileguardian.antispam.util.TabInfo;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    
    final AntispamShow show;
    ArrayList<TabInfo> tabs = null;
    Context context = null;

    public TabPagerAdapter(AntispamShow show, Context context, FragmentManager fm, ArrayList mTabInfos) {
        super(fm);
        this.show = show;
        // The list is kept as given, not copied, so later changes to it show up on the next call
        // to getCount.
        tabs = mTabInfos;
        this.context = context;
    }
    
    @Override
    public Fragment getItem(int num) {
        Fragment targetFragment = null;
        // An index at or past the end of the list, or a null TabInfo, yields a null fragment.
        if (tabs != null && inRange(num)) { 
            TabInfo tabInfo = tabs.get(num);
            if (tabInfo != null) {
                targetFragment = tabInfo.getFragment();
            }
        }
        return targetFragment;
    }
    
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 判断位置是否在tabs范围内。
     * @param num
     *            number.
     * @return true : 在范围内， false : 不在范围内。
     */
    private boolean inRange(int num) {
        return num < tabs.size();
    }

    @Override
    public int getCount() {
        return canUseTabInfos() ? tabs.size() : 0;
    }

    /**
     * 正常情况下，tabs不会为空，插入空判断是为了防止后续升级错误修改，导致的空错误。
     * 
     * @return true : 可以使用， false : 不能使用。
     */
    private boolean canUseTabInfos() {
        return tabs != null && tabs.size() > 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment restored by the FragmentManager without calling
        // getItem, so the TabInfo reference is refreshed here each time.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        tabs.get(position).fragment = f;
        return f;
    }

}
