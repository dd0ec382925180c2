/*
 * Fills a swipe menu with a single delete button: a red background, a width of 80dp converted to
 * pixels by the owner, white 18-size title text and a label from the owner's string resources. The
 * owning label-management screen provides the context, the dp conversion and the text; create only
 * adds the item to the menu it is given.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

class DeleteMenuCreator2 implements MenuCreator {
    final AntispamUseDefineLabelManage owner;

    /**
     * The owner is held for the lifetime of the creator because create needs it each time a menu
     * is built.
     */
    DeleteMenuCreator2(AntispamUseDefineLabelManage owner) {
        this.owner = owner;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                owner.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));

        // set item width
        deleteItem.setWidth(owner.dp2px(80));
        // set item title
        deleteItem.setTitle(owner.getString(R.string.antispam_delete));
        // set item title fontsize
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
