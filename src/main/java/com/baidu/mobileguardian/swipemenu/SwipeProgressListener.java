package com.baidu.mobileguardian.swipemenu;

import android.view.View;

/**
 * 滑动进度监听者
 */
public interface SwipeProgressListener {
    /**
     * @param progress
     *            0-1
     */
    void onSwipeProgress(double progress, View childView);
}
