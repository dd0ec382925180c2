package com.baidu.mobileguardian.swipemenu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 滑动列表项: 内容View, 右侧为滑出菜单View
 */
public class SwipeMenuLayout extends FrameLayout {
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    private View contentView;
    private final SwipeMenuView menuView;
    private final SwipeMenuListView listView;
    private final Scroller scroller;
    private final int touchSlop;
    private int state = STATE_CLOSE;
    /**
     * 当前滑出的距离(0到菜单宽度)
     */
    private int offset;
    private float downX;
    private int downOffset;
    private int position;

    public SwipeMenuLayout(final View contentView, final SwipeMenuView menuView, final SwipeMenuListView listView) {
        super(contentView.getContext());
        this.menuView = menuView;
        this.listView = listView;
        this.scroller = new Scroller(getContext());
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        menuView.setLayout(this);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
        addView(menuView);
    }

    /**
     * 换上新的内容View(Adapter没有复用旧View时)
     */
    void setContentView(final View view) {
        if (contentView == view) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        if (view.getLayoutParams() == null || !(view.getLayoutParams() instanceof LayoutParams)) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(view, 0);
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(final int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    private int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    /**
     * 处理列表转来的触摸事件
     * @return 是否已开始横向滑动
     */
    boolean onSwipe(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                swipe(downOffset + (int) (downX - event.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 滑出超过一半则打开, 否则关闭
                if (offset > getMenuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    closeMenu();
                }
                break;
            default:
                break;
        }
        return Math.abs(offset - downOffset) > touchSlop;
    }

    private void swipe(final int dis) {
        int value = Math.max(0, Math.min(dis, getMenuWidth()));
        if (value == offset) {
            return;
        }
        offset = value;
        requestLayout();
        if (listView != null && listView.swipeProgressListener != null && getMenuWidth() > 0) {
            listView.swipeProgressListener.onSwipeProgress((double) offset / getMenuWidth(), contentView);
        }
    }

    public void smoothOpenMenu() {
        boolean changed = state != STATE_OPEN;
        state = STATE_OPEN;
        scroller.startScroll(offset, 0, getMenuWidth() - offset, 0, 250);
        postInvalidate();
        if (changed && listView != null) {
            listView.onMenuStateChanged(this, true);
        }
    }

    public void closeMenu() {
        boolean changed = state != STATE_CLOSE;
        state = STATE_CLOSE;
        scroller.startScroll(offset, 0, -offset, 0, 250);
        postInvalidate();
        if (changed && listView != null) {
            listView.onMenuStateChanged(this, false);
        }
    }

    public void closeMenuImmediately() {
        scroller.forceFinished(true);
        boolean changed = state != STATE_CLOSE;
        state = STATE_CLOSE;
        swipe(0);
        if (changed && listView != null) {
            listView.onMenuStateChanged(this, false);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            swipe(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        int width = getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(-offset, 0, width - offset, height);
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
    }
}
