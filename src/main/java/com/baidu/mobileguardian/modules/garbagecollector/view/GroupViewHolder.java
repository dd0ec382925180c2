/*
 * Caches a group view's widgets and its group kind. The adapter compares type to decide whether a
 * recycled view can be reused, and sets position when binding pinned headers.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

public class GroupViewHolder {
    final GarbageExpandableAdapter owner;
    public int type;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public TextView count;
    public ImageView arrow;
    int position;
    View divider;
    View footer;

    public GroupViewHolder(GarbageExpandableAdapter adapter) {
        owner = adapter;
        Class<Hack> hackClass = Hack.class;
    }
}
