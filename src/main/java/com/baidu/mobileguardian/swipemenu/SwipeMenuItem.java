package com.baidu.mobileguardian.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑出菜单项: 宽度, 背景, 图标, 标题
 */
public class SwipeMenuItem {
    private final Context context;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    /**
     * 标题字号(dp)
     */
    private int titleSize;
    private int width;

    public SwipeMenuItem(final Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTitle(final int resId) {
        setTitle(context.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(final Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(final int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(final Drawable background) {
        this.background = background;
    }

    /**
     * @param resId 背景的drawable或color资源
     */
    public void setBackground(final int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(final int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(final int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }
}
