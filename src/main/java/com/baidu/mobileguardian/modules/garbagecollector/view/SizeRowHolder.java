/*
 * Shows one table row of title, size and unit, and keeps a running byte total that addSize grows
 * and formats through SizeFormatter. A row starts as "0" and "B" in colour resource 2131689624.
 * resetColor switches all three texts to colour resource 2131689580.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

class SizeRowHolder {
    final GarbageMain owner;
    public long size = 0;
    public TextView sizeView;
    public TextView unitView;
    public TextView titleView;

    public SizeRowHolder(GarbageMain owner, String title, View view) {
        this.owner = owner;
        sizeView = (TextView) view
                .findViewById(R.id.mbgc_table_size_view);
        unitView = (TextView) view
                .findViewById(R.id.mbgc_table_unit_view);
        titleView = (TextView) view .findViewById(R.id.mbgc_table_title_view);
        titleView.setText(title);
        sizeView.setText("0");
        unitView.setText("B");
        setTextColor(2131689624);
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * The total only grows here: each call adds to it and redraws both the number and the unit.
     */
    public void addSize(long size) {
        this.size += size;
        String[] sizes = SizeFormatter.formatSize(this.size);
        sizeView.setText(sizes[0]);
        unitView.setText(sizes[1]);
    }

    public void resetColor() {
        setTextColor(2131689580);
    }

    /**
     * Each of the three TextViews gets the colour resolved from the same resource id.
     */
    private void setTextColor(int color) {
        sizeView.setTextColor(owner.getResources().getColor(color));
        titleView.setTextColor(owner.getResources().getColor(color));
        unitView.setTextColor(owner.getResources().getColor(color));
    }
}
