/*
 * Per-row cache of a child row's widgets plus the position it currently shows. The adapter stores
 * it as the row's tag and rewrites groupPos and childPos on every bind, so shared listeners can
 * find the item again.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

public class ChildViewHolder {
    int groupPos;
    int childPos;
    int viewType;
    View container;
    ImageView icon;
    TextView name;
    TextView size;
    TextView count;
    ImageButton expandButton;
    CheckBox checkBox;
    LinearLayout childContainer;
    View touchArea;
    View actionArea;
    Button actionButton;
    View divider;
    View footer;

    public ChildViewHolder() {
        Class<Hack> hackClass = Hack.class;
    }
}
