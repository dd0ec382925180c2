package com.baidu.mobileguardian.antispam.modules.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

/**
 * Builds the single red delete item shown when a row of the owner's list is swiped.
 */
class DeleteMenuCreator implements MenuCreator{

    final BaseSwipeListFragment owner;

    DeleteMenuCreator(BaseSwipeListFragment fragment){
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void create(SwipeMenu menu) {
        // owner.context is set in onCreate(Bundle), so the menu must not be built before that. The width
        // of 80 dp goes through dpToPx, so it scales with screen density.
        SwipeMenuItem deleteItem = new SwipeMenuItem(owner.context.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // set item width
        deleteItem.setWidth(owner.dpToPx(80));
        // set item title
        deleteItem.setTitle(owner.getString(R.string.antispam_delete));
        // set item title fontsize
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
