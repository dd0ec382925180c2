/*
 * View holder with four public view references for one image row. It has no logic, so its creator
 * assigns the fields.
 */
package com.baidu.ufosdk.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class ImageViewHolder {
	public ImageView imageView;
	public TextView textView;
	public ImageView iconView;
	public RelativeLayout layout;

	ImageViewHolder() {
		Class<Hack> hackClass = Hack.class;
	}

}
