/*
 * View holder with four public view references for one thumbnail row. It has no logic, so its
 * creator assigns the fields.
 */
package com.baidu.ufosdk.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class ThumbViewHolder {
	public TextView textView;
	public ImageView imageView;
	public ImageView iconView;
	public RelativeLayout layout;

	ThumbViewHolder() {
		Class<Hack> hackClass = Hack.class;
	}

}
