/*
 * Builds the swipe menu for each row of the protected-app list: create adds a single delete item
 * with a white title, with its width converted from 80 dp to pixels.
 */
package com.baidu.mobileguardian.modules.accelerate.view;

import android.graphics.Color;
import android.util.TypedValue;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

class AccMenuCreator implements MenuCreator {

    private final AccProtectedListActivity activity;

    AccMenuCreator(AccProtectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        buildDeleteItem(menu);
    }

    private void buildDeleteItem(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity
                .getApplicationContext());
        deleteItem.setBackground(2131689570);
        // At display density 2.0, 80 dp becomes 160 px, and the int cast in dpToPx drops any
        // fractional pixel.
        deleteItem.setWidth(dpToPx(80));
        deleteItem.setTitle(activity.getString(R.string.demo_button_delete_text));
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
