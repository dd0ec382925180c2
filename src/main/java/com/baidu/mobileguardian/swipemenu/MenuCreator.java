package com.baidu.mobileguardian.swipemenu;

/**
 * 为列表项创建滑出菜单
 */
public interface MenuCreator {
    /**
     * 向menu中添加菜单项, menu.getViewType()为列表项的类型
     */
    void create(SwipeMenu menu);
}
