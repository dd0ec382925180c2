package com.baidu.mobileguardian.swipemenu;

/**
 * Receives menu item clicks. index is the item's order in its SwipeMenu, starting at 0.
 */
public interface OnSwipeItemClickListener {
    /**
     * 滑动列表项点击事件
     * @param view 滑动列表项内部组成View（内容View、菜单View）
     * @param menu 滑动列表项
     * @param index 菜单项位置
     */
    void onItemClick(SwipeMenuView view, SwipeMenuLayout menu, int index);
}
