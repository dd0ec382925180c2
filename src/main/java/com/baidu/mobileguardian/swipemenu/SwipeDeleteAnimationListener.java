package com.baidu.mobileguardian.swipemenu;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

/**
 * 列表项滑动删除动画完毕事件
 */
class SwipeDeleteAnimationListener implements Animation.AnimationListener {
    /**
     * 列表框
     */
    final SwipeMenuListView listView;
    /**
     * 列表框内的项
     */
    final View swipeView;
    /**
     * 原始高度
     */
    final int originalHeight;
    /**
     * 内容View
     */
    final View contentView;
    /**
     * 菜单View
     */
    final SwipeMenuView menuView;
    /**
     * 项位置
     */
    final int position;
    /**
     * 被点击的菜单项的索引
     */
    final int index;

    /**
     * 构造函数
     * @param listView 列表框
     * @param swipeView 列表框内的项
     * @param originalHeight 原始高度
     * @param contentView 内容View
     * @param menuView 菜单View
     * @param position 项位置
     * @param index 被点击的菜单项的索引
     */
    SwipeDeleteAnimationListener(final SwipeMenuListView listView, final View swipeView, final int originalHeight, final View contentView, final SwipeMenuView menuView, final int position, final int index) {
        // swipeView must be a SwipeMenuLayout, because onAnimationEnd casts it when it notifies
        // the list's delete listener.
        this.listView = listView;
        this.swipeView = swipeView;
        this.originalHeight = originalHeight;
        this.contentView = contentView;
        this.menuView = menuView;
        this.position = position;
        this.index = index;
    }

    /**
     * 动画开始事件
     * @param animation 动画对象
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        //Do nothing, 如果需要做处理，重写该方法
    }

    /**
     * 动画重复执行事件
     * @param animation 动画对象
     */
    @Override
    public void onAnimationRepeat(final Animation animation) {
        //Do nothing, 如果需要做处理，重写该方法
    }

    /**
     * 动画执行完毕事件，恢复列表项并通知删除动画完毕
     * @param animation 动画对象
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        // The collapse animation leaves the row at height 0. Restore the original height and show
        // every part before the listener runs, so the view is full size again if it is shown
        // later.
        swipeView.getLayoutParams().height = originalHeight;
        swipeView.requestLayout();
        swipeView.setVisibility(View.VISIBLE);

        contentView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);

        //滑动删除动画完毕
        listView.swipeDeleteListener.onSwipeDeleteAnimationFinish(position, (SwipeMenuLayout) swipeView, index);

        //开放列表控件的触摸监听
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning false never consumes a touch, so events reach the list's own handling
                // again once the delete animation is done.
                return false;
            }
        });
    }
}
