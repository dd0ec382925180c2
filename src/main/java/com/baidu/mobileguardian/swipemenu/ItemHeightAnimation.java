/*
 * Shrinks a view's height to zero as the animation runs. On each frame, applyTransformation writes
 * a reduced height into the view's layout params and requests a new layout.
 */
package com.baidu.mobileguardian.swipemenu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 列表项高度渐变动画
 */
class ItemHeightAnimation extends Animation {
    /**
     * 列表控件
     */
    final SwipeMenuListView listView;
    /**
     * 列表项
     */
    final View itemView;
    /**
     * 初始高度
     */
    final int initialHeight;

    /**
     * 列表项高度渐变动画
     * @param listView 列表控件
     * @param itemView 列表项
     * @param initialHeight 初始高度
     */
    ItemHeightAnimation(final SwipeMenuListView listView, final View itemView, final int initialHeight) {
        super();
        this.listView = listView;
        this.itemView = itemView;
        this.initialHeight = initialHeight;
    }

    /**
     * 对列表项应用高度的渐变量
     * @param interpolatedTime 当前动画执行的时间(由0到1)
     * @param transformation 间隔时间内应用的变化量
     */
    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        // Height falls linearly with interpolated time. For example, with initialHeight 200 and
        // time 0.25 the height is 200 - 50 = 150, and at time 1 it is 0. The cast truncates, so
        // 0.333 of 200 gives 66.
        itemView.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
        itemView.requestLayout();
   }

    /**
     * 是否会改变提供的View对象的bounds
     * @return True：表示动画期间设置其他动画帧的当前值后bounds会被改变，False：表示不会改变
     */
    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation framework that the view's bounds change during the
        // animation, which is the case because the layout height is rewritten each frame.
        return true;
    }
}
