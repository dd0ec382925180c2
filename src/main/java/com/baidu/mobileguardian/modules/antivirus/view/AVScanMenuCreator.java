/*
 * Builds the swipe-out action menu for each row of the scan screen's list. create reads the menu's
 * view type and adds a fixed pair of items for types 1 to 4, and every item is styled from the two
 * fields set in the constructor. Types 1 and 2 get the same pair. Types 3 and 4 reuse the same two
 * backgrounds but use other title strings.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

class AVScanMenuCreator implements MenuCreator {
    final AVScanMainActivity activity;
    // 菜单项宽度
    int itemWidth;
    // 菜单项文字大小
    int textSize;

    AVScanMenuCreator(AVScanMainActivity activity_) {
        activity = activity_;
        // Every item shares this width: 80 dp, converted to pixels by DensityUtils once here.
        itemWidth = DensityUtils.dip2px(activity, 80.0F);
        textSize = 16;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void create(SwipeMenu menu) {
        // A view type outside 1 to 4 matches no case, and the menu is left with no items.
        switch (menu.getViewType())
        {
            case 1:
                addFallbackItems(menu);
                break;
            case 2:
                addDefaultItems(menu);
                break;
            case 3:
                addAltItems(menu);
                break;
            case 4:
                addAlternateItems(menu);
                break;
        }
    }

    /**
     * Adds two items in order, each with the shared width, title size and title colour. Only the
     * background and the title resources differ between the two.
     */
    private void addDefaultItems(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(2131689579);
        deleteItem.setWidth(itemWidth);
        deleteItem.setTitle(activity.getString(2131230960));
        deleteItem.setTitleSize(textSize);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, the same value as Color.WHITE.
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
        SwipeMenuItem trustItem = new SwipeMenuItem(activity.getApplicationContext());
        trustItem.setBackground(2131689575);
        trustItem.setWidth(itemWidth);
        trustItem.setTitle(activity.getString(2131230964));
        trustItem.setTitleColor(-1);
        trustItem.setTitleSize(textSize);
        menu.addMenuItem(trustItem);
    }

    private void addAltItems(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(2131689579);
        deleteItem.setWidth(itemWidth);
        deleteItem.setTitle(activity.getString(2131230960));
        deleteItem.setTitleSize(textSize);
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
        SwipeMenuItem fixItem = new SwipeMenuItem(activity.getApplicationContext());
        fixItem.setBackground(2131689575);
        fixItem.setWidth(itemWidth);
        fixItem.setTitle(activity.getString(2131230928));
        fixItem.setTitleColor(-1);
        fixItem.setTitleSize(textSize);
        menu.addMenuItem(fixItem);
    }

    /**
     * Type 1 is routed here and gets exactly the type 2 items.
     */
    private void addFallbackItems(SwipeMenu menu) {
        addDefaultItems(menu);
    }

    /**
     * Same layout as addDefaultItems, with other title strings for both items.
     */
    private void addAlternateItems(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(2131689579);
        deleteItem.setWidth(itemWidth);
        deleteItem.setTitle(activity.getString(2131230939));
        deleteItem.setTitleSize(textSize);
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
        SwipeMenuItem trustItem = new SwipeMenuItem(activity.getApplicationContext());
        trustItem.setBackground(2131689575);
        trustItem.setWidth(itemWidth);
        trustItem.setTitle(activity.getString(2131230963));
        trustItem.setTitleColor(-1);
        trustItem.setTitleSize(textSize);
        menu.addMenuItem(trustItem);
    }
}
