/*
 * Builds the row of buttons behind a swiped list item from a SwipeMenu. Each menu item becomes a
 * clickable vertical cell. The cell shows an icon above a title, and its view id is the item's
 * index in menu order. A click on a cell reaches the registered OnSwipeItemClickListener with that
 * id as the index, but only while the owning SwipeMenuLayout reports itself open. setLayout must
 * therefore be called before any click arrives.
 */
package com.baidu.mobileguardian.swipemenu;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滑动菜单项视图
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    /**
     * 滑动菜单项点击事件
     */
    private OnSwipeItemClickListener onItemClickListener;
    /**
     * 滑动项菜单
     */
    private SwipeMenuLayout menuLayout;
    /**
     * 列表框
     */
    private SwipeMenuListView listView;
    /**
     * 滑动菜单
     */
    private SwipeMenu menu;
    /**
     * 列表框的位置
     */
    private int position;

    /**
     * 获取列表框的位置
     *
     * @return 列表框的位置
     */
    public int getPosition() {
        // Returns only the value last passed to setPosition; this class does not derive or update
        // it.
        return position;
    }

    /**
     * 设置列表框的位置
     *
     * @param position 列表框的位置
     */
    public void setPosition(final int position) {
        this.position = position;
    }

    /**
     * 构造函数
     *
     * @param menu 滑动菜单
     * @param listView 列表框
     */
    public SwipeMenuView(final SwipeMenu menu, final SwipeMenuListView listView) {
        // The menu's context is used as the view context, so the menu must be non-null.
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        // Ids start at 0 and rise in menu order, so the third item's cell has id 2. onClick passes
        // this id as the index.
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addItem(item, id++);
        }
    }

    /**
     * 添加滑动菜单项
     */
    private void addItem(final SwipeMenuItem item, final int id) {
        // Each cell takes the item's own width and the full height of this row.
        LayoutParams params = new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        // The id is the only link from a clicked cell back to its menu item.
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        // Every cell shares this view as its click handler; onClick tells them apart by id.
        parent.setOnClickListener(this);
        addView(parent);

        // A cell gets an icon only when the item has one and a title only when its title is
        // non-empty. An item with neither gives an empty cell that is still clickable.
        if (item.getIcon() != null) {
            // The icon is added before the title, so in the vertical cell it sits above the text.
            parent.addView(createIcon(item));
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitle(item));
        }

    }

    /**
     * 创建图标ImageView
     * @param item
     * @return
     */
    private ImageView createIcon(final SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    /**
     * 创建title文本
     * @param item
     * @return
     */
    private TextView createTitle(final SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        // Title size is read as dip, so it scales with screen density.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    /**
     * 菜单项点击事件
     * 事件回调外部监听
     */
    @Override
    public void onClick(final View v) {
        // Clicks are dropped when no listener is set or the menu is not open. This keeps a tap on
        // a partly revealed menu from firing an action. menuLayout is dereferenced here, so
        // setLayout must have been called.
        if (onItemClickListener != null && menuLayout.isOpen()) {
            onItemClickListener.onItemClick(this, menuLayout, v.getId());
        }
    }

    /**
     * 获取滑动菜单项点击事件
     * @return 滑动菜单项点击事件
     */
    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onItemClickListener;
    }

    /**
     * 设置滑动菜单项点击事件
     * @param onItemClickListener
     */
    public void setOnSwipeItemClickListener(final OnSwipeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置滑动菜单项
     * @param menuLayout
     */
    public void setLayout(final SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }
}
