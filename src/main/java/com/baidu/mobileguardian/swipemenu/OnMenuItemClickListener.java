package com.baidu.mobileguardian.swipemenu;

/**
 * 滑出菜单项点击事件
 */
public interface OnMenuItemClickListener {
    /**
     * 当某一项被点击的时候触发
     *
     * @param position 在整个列表范围内被点击的列表项的索引
     * @param menu 滑出菜单
     * @param index 被点击的菜单项的索引
     * @return 是否交给SwipeMenuListView处理
     */
    boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index);
}
