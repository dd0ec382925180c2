/*
 * View holder with four public view references for one text row. It has no logic, so its creator
 * assigns the fields.
 */
package com.baidu.ufosdk.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class TextViewHolder {
	public TextView contentView;
	public TextView textView;
	public ImageView iconView;
	public RelativeLayout layout;

	TextViewHolder() {
		Class<Hack> hackClass = Hack.class;
	}

}
