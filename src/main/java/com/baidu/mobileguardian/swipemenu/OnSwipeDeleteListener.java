package com.baidu.mobileguardian.swipemenu;

/**
 * 滑动删除事件监听
 */
public interface OnSwipeDeleteListener {
    /**
     * 当删除项动画结束以后的回调事件
     * @param position 在整个列表范围内被点击的列表项的索引
     * @param menu 滑出菜单
     * @param direction 被点击菜单项的方向
     */
    void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu, int direction);
}
