/*
 * View holder with four public view references for one list row. It has no logic, so its creator
 * assigns the fields.
 */
package com.baidu.ufosdk.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class ListItemViewHolder {
	public TextView contentView;
	public ImageView iconView;
	public RelativeLayout layout;
	public TextView textView;

	ListItemViewHolder() {
		Class<Hack> hackClass = Hack.class;
	}

}
