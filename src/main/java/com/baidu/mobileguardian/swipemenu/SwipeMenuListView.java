package com.baidu.mobileguardian.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 列表项可向左滑出菜单的列表框; 点击菜单项后可播放滑动删除动画
 */
public class SwipeMenuListView extends ListView implements OnSwipeItemClickListener {
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;
    /**
     * 删除动画时长
     */
    private static final int DELETE_DURATION = 300;

    MenuCreator menuCreator;
    OnMenuItemClickListener menuItemClickListener;
    OnSwipeDeleteListener swipeDeleteListener;
    SwipeStateListener swipeStateListener;
    SwipeProgressListener swipeProgressListener;
    OnMenuStateListener menuStateListener;
    /**
     * 为true时最后一项(如"添加"项)不能滑动
     */
    private boolean mLastItemContral;

    private final int touchSlop;
    private int touchState = TOUCH_STATE_NONE;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private SwipeMenuLayout touchView;
    private float interceptDownX;
    private float interceptDownY;

    public SwipeMenuListView(final Context context) {
        this(context, null);
    }

    public SwipeMenuListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    public void setMenuCreator(final MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeDeleteListener(final OnSwipeDeleteListener listener) {
        this.swipeDeleteListener = listener;
    }

    public void setOnSwipeListener(final SwipeStateListener listener) {
        this.swipeStateListener = listener;
    }

    public void setOnSwipeLengthChangeListener(final SwipeProgressListener listener) {
        this.swipeProgressListener = listener;
    }

    public void setOnMenuStateListener(final OnMenuStateListener listener) {
        this.menuStateListener = listener;
    }

    public void setmLastItemContral(final boolean lastItemContral) {
        this.mLastItemContral = lastItemContral;
    }

    private boolean isSwipeable(final int position) {
        return position != INVALID_POSITION
                && !(mLastItemContral && position == getCount() - 1);
    }

    void onMenuStateChanged(final SwipeMenuLayout layout, final boolean open) {
        if (menuStateListener != null) {
            if (open) {
                menuStateListener.onMenuOpen(layout.getPosition());
            } else {
                menuStateListener.onMenuClose(layout.getPosition());
            }
        }
    }

    private void cancelSuper(final MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * A row whose views take clicks keeps the touch for itself; a sideways move is taken back here
     * and handed to onTouchEvent from its start.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = ev.getX();
                interceptDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(ev.getX() - interceptDownX);
                float dy = Math.abs(ev.getY() - interceptDownY);
                if (dx > touchSlop && dx > dy) {
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    down.setLocation(interceptDownX, interceptDownY);
                    onTouchEvent(down);
                    down.recycle();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int oldPosition = touchPosition;
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                touchPosition = pointToPosition((int) downX, (int) downY);
                // 按在另一项上时, 先收起已打开的菜单
                if (touchView != null && touchView.isOpen() && touchPosition != oldPosition) {
                    touchView.closeMenu();
                    touchView = null;
                    cancelSuper(ev);
                    return true;
                }
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                touchView = view instanceof SwipeMenuLayout && isSwipeable(touchPosition) ? (SwipeMenuLayout) view : null;
                if (touchView != null) {
                    touchView.onSwipe(ev);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchState == TOUCH_STATE_X) {
                    touchView.onSwipe(ev);
                    cancelSuper(ev);
                    return true;
                }
                if (touchState == TOUCH_STATE_NONE && touchView != null) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dy > touchSlop) {
                        touchState = TOUCH_STATE_Y;
                    } else if (dx > touchSlop) {
                        touchState = TOUCH_STATE_X;
                        if (swipeStateListener != null) {
                            swipeStateListener.onSwipeStart(touchPosition);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchState == TOUCH_STATE_X) {
                    touchView.onSwipe(ev);
                    touchState = TOUCH_STATE_NONE;
                    if (swipeStateListener != null) {
                        swipeStateListener.onSwipeEnd(touchPosition);
                    }
                    cancelSuper(ev);
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 菜单项被点击: 监听者返回false时由列表处理, 有删除监听者时播放删除动画, 否则收起菜单
     */
    @Override
    public void onItemClick(final SwipeMenuView view, final SwipeMenuLayout menu, final int index) {
        int position = view.getPosition();
        boolean consumed = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(position, menu, index);
        if (consumed) {
            return;
        }
        if (swipeDeleteListener != null) {
            startSwipeDelete(menu, view, position, index);
        } else {
            menu.closeMenu();
        }
    }

    private void startSwipeDelete(final SwipeMenuLayout menu, final SwipeMenuView menuView, final int position, final int index) {
        // 动画期间屏蔽列表的触摸, SwipeDeleteAnimationListener 结束时恢复
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return true;
            }
        });
        View contentView = menu.getContentView();
        int height = menu.getHeight();
        contentView.setVisibility(View.INVISIBLE);
        menuView.setVisibility(View.INVISIBLE);
        menu.closeMenuImmediately();
        ItemHeightAnimation animation = new ItemHeightAnimation(this, menu, height);
        animation.setDuration(DELETE_DURATION);
        animation.setAnimationListener(new SwipeDeleteAnimationListener(this, menu, height, contentView, menuView, position, index));
        menu.startAnimation(animation);
    }
}
