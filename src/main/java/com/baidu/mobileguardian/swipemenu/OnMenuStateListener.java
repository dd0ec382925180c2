package com.baidu.mobileguardian.swipemenu;

/**
 * Told when an item's slide-out menu opens or closes. position is that item's index in the list.
 */
public interface OnMenuStateListener {
    /**
     * 当某一项被打开的时候触发
     *
     * @param position 被打开的项的索引
     */
    void onMenuOpen(int position);

    /**
     * 当某一项被关闭的时候触发
     *
     * @param position 被关闭的项的索引
     */
    void onMenuClose(int position);
}
