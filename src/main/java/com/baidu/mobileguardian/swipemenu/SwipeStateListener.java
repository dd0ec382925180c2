package com.baidu.mobileguardian.swipemenu;

/**
 * 列表滑动事件监听者
 */
public interface SwipeStateListener {
    /**
     * 当滑动开始时触发
     *
     * @param position 开始滑动的列表项索引
     */
    void onSwipeStart(int position);

    /**
     * 当滑动完毕时触发
     *
     * @param position 开始滑动的列表项索引
     */
    void onSwipeEnd(int position);
}
