package com.baidu.mobileguardian.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑出菜单: 一组菜单项
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();
    /**
     * 列表项的类型(Adapter.getItemViewType)
     */
    private int viewType;

    public SwipeMenu(final Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(final SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(final int viewType) {
        this.viewType = viewType;
    }
}
