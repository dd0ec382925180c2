/*
 * Holds the child views of one picker row, looked up once when the row is inflated, so getView can
 * rebind without calling findViewById again.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class ItemViewHolder {
    final AddBlackListAdapter adapter;
    ImageView icon;
    TextView number;
    TextView date;
    TextView district;
    /**
     * Label chip whose text, visibility and background colour bindItem sets according to the
     * record's state.
     */
    TextView tag;
    TextView blockReason;
    CheckBox addBlack;
    TextView markByUser;

    public ItemViewHolder(AddBlackListAdapter adapter2, View convertView) {
        this.adapter = adapter2;
        this.icon = (ImageView) convertView.findViewById(R.id.inoutimg);
        this.number = (TextView) convertView.findViewById(R.id.number);
        this.date = (TextView) convertView.findViewById(R.id.date);
        this.district = (TextView) convertView.findViewById(R.id.district);
        this.tag = (TextView) convertView.findViewById(R.id.tag);
        this.blockReason = (TextView) convertView.findViewById(R.id.tv_blockReason);
        // The same checkbox that AddBlackListAdapter.onItemClick finds by id and toggles.
        this.addBlack = (CheckBox) convertView.findViewById(R.id.addBlack);
        this.markByUser = (TextView) convertView.findViewById(R.id.markbyUser);
        Class<Hack> hackClass = Hack.class;
    }
}
