/*
 * Cached views of one grid cell, plus two ids: loadedId is the image last requested for the cell's
 * image view, and itemId is the adapter id of the item shown. The marker constructor only
 * delegates to the private one.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mobileguardian.common.view.PartImageView;

/**
 * 表格项视图缓存
 */
class GridViewHolder {

    /**
     * 从属的Adapter
     */
    final PhotoGridAdapter adapter;

    /**
     * 容器视图
     */
    public View container;

    /**
     * 图片
     */
    public PartImageView image;

    /**
     * 已加载的ID
     */
    public long loadedId;

    /**
     * 存放的ID
     */
    public long itemId;

    /**
     * 选中框
     */
    public CheckBox checkBox;

    /**
     * 标签
     */
    public TextView label;

    /**
     * 构造函数
     */
    private GridViewHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
        // -1 means nothing loaded yet, so getView has no earlier pendingViews entry to drop for
        // this cell.
        loadedId = -1;
        itemId = -1;
    }

    /**
     * 构造函数
     */
    GridViewHolder(PhotoGridAdapter adapter, GridHolderMarker marker) {
        this(adapter);
    }
}
